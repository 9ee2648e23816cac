/*
 * Tells Koin to build the main view model from the resolved Application.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.MainViewModel
import org.koin.core.definition.Definition

val MainViewModelDefinition: Definition<MainViewModel> =
    {
        MainViewModel(get<Application>())
    }
