/*
 * Returns the application stored in ApplicationModule's static field, so every call yields that
 * same instance.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.PCHApp

class `ApplicationModule_ProvidesApplication$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule) : Provider<PCHApp> {

    override fun get(): PCHApp {
        val result = ApplicationModule.sApplication
        return result
    }
}
