package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetServerUseCaseImpl
import pch.apps.pchsweeps.utils.AppPref

/**
 * Builds SetServerUseCaseImpl from AppPref alone, producing a new instance per call.
 */
class UseCaseModule_ProvidesSetServerUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appPrefProvider: Provider<AppPref>,
) : Provider<Any> {

    override fun get(): Any {
        val appPref = appPrefProvider.get()
        return SetServerUseCaseImpl(appPref)
    }
}
