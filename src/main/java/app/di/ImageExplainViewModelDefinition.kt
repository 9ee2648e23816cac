/*
 * Tells Koin to build the image explain view model, passing it the Application from Koin.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.ImageExplainViewModel
import org.koin.core.definition.Definition

val ImageExplainViewModelDefinition: Definition<ImageExplainViewModel> =
    {
        ImageExplainViewModel(get<Application>())
    }
