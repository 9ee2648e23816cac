/*
 * Builds the image result view model from the Application and the shared image service, both
 * looked up in Koin.
 */
package app.di

import android.app.Application
import api.ImageService
import com.jalbero.koutu.viewmodel.ImageResultViewModel
import org.koin.core.definition.Definition

val ImageResultViewModelDefinition: Definition<ImageResultViewModel> = {
    ImageResultViewModel(
        get<Application>(),
        get<ImageService>()
    )
}
