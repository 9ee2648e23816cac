/*
 * Groups the Koin registrations into two modules: one for the view models, each built by its
 * definition lambda, and one for the image service. Load both modules together, because the image
 * result view model looks up the service from the network module.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Application Modules
 */
object AppModules {
    /**
     * ViewModel module
     */
    val viewModelModule = module {
        viewModel(definition = LeadViewModelDefinition)
        viewModel(definition = MainViewModelDefinition)
        viewModel(definition = HomeViewModelDefinition)
        viewModel(definition = TemplateViewModelDefinition)
        viewModel(definition = MineViewModelDefinition)

        viewModel(definition = VipViewModelDefinition)
        viewModel(definition = ImageExplainViewModelDefinition)
        viewModel(definition = ImageMattingLoadingViewModelDefinition)
        viewModel(definition = ImageMattingResultViewModelDefinition)
        viewModel(definition = ImageResultViewModelDefinition)
        viewModel(definition = TemplatePreviewViewModelDefinition)

    }

    /**
     * Network module
     */
    val networkModule = module {
        // Built once on first lookup, then shared by every definition that asks for it.
        single(definition = ImageServiceDefinition)
    }
}
