/*
 * Tells Koin to build the template preview view model, passing it the Application from Koin.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.TemplatePreviewViewModel
import org.koin.core.definition.Definition

val TemplatePreviewViewModelDefinition: Definition<TemplatePreviewViewModel> =
    {
        TemplatePreviewViewModel(get<Application>())
    }
