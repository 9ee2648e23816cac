/*
 * Tells Koin to build the matting result view model from the Application held in Koin.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.ImageMattingResultViewModel
import org.koin.core.definition.Definition

val ImageMattingResultViewModelDefinition: Definition<ImageMattingResultViewModel> =
    {
        ImageMattingResultViewModel(get<Application>())
    }
