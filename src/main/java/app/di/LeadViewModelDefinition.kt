/*
 * Tells Koin to build the lead view model from the resolved Application.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.LeadViewModel
import org.koin.core.definition.Definition

val LeadViewModelDefinition: Definition<LeadViewModel> =
    {
        LeadViewModel(get<Application>())
    }
