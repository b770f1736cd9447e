package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

/**
 * Returns the shared static, so every get() yields the same instance.
 */
class `ApplicationModule_ProvidesApplication$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule) : Provider<Any> {

    override fun get(): Any {
        // Throws if ApplicationModule was never constructed.
        val result = ApplicationModule.sApplication
        return result
    }
}
