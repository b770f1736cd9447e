/*
 * Stores the application passed to its constructor in a static lateinit field that
 * application-level factories read; reading that field before any module is constructed throws.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.Module

import pch.apps.pchsweeps.PCHApp

@Module
class ApplicationModule(application: PCHApp) {

    init {
        sApplication = application
    }

    companion object {
        // Shared with the application-level providers
        lateinit var sApplication: PCHApp
    }
}
