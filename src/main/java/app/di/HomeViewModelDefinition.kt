/*
 * Tells Koin to build the home view model from the resolved Application.
 */
package app.di

import android.app.Application
import com.jalbero.koutu.viewmodel.HomeViewModel
import org.koin.core.definition.Definition

val HomeViewModelDefinition: Definition<HomeViewModel> = {
    HomeViewModel(get<Application>())
}
