/*
 * Tells Koin to build the mine view model from the resolved Application.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.MineViewModel
import org.koin.core.definition.Definition

val MineViewModelDefinition: Definition<MineViewModel> =
    {
        MineViewModel(get<Application>())
    }
