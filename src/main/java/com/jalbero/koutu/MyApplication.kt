package com.jalbero.koutu

import android.app.Application
import android.content.Context
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the view model and network modules and keeps the application context for
 * callers outside the injection graph, such as TemplateRepository.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before Koin starts, so anything created during startup can already call
        // getContext.
        appContext = this
        startKoin {
            androidContext(this@MyApplication)
            modules(AppModules.viewModelModule, AppModules.networkModule)
        }
    }

    companion object {
        /**
         * Calling getContext before onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var appContext: Context

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
