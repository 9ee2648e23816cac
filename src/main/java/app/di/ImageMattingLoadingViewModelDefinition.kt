/*
 * Tells Koin to build the matting loading view model from the Application held in Koin.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.ImageMattingLoadingViewModel
import org.koin.core.definition.Definition

val ImageMattingLoadingViewModelDefinition: Definition<ImageMattingLoadingViewModel> =
    {
        ImageMattingLoadingViewModel(get<Application>())
    }
