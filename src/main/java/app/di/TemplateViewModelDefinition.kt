/*
 * Tells Koin to build the template view model from the Application held in Koin.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.TemplateViewModel
import org.koin.core.definition.Definition

val TemplateViewModelDefinition: Definition<TemplateViewModel> =
    {
        TemplateViewModel(get<Application>())
    }
