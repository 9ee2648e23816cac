/*
 * Tells Koin to build the VIP view model from the resolved Application.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.VipViewModel
import org.koin.core.definition.Definition

val VipViewModelDefinition: Definition<VipViewModel> =
    {
        VipViewModel(get<Application>())
    }
