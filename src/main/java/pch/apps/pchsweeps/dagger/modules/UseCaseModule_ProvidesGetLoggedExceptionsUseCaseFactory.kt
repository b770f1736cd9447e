package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCaseImpl

/**
 * Each get() returns a new GetLoggedExceptionsUseCaseImpl backed by the config launcher service.
 */
class UseCaseModule_ProvidesGetLoggedExceptionsUseCaseFactory(
    val instance: UseCaseModule,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>
) : Provider<Any> {

    override fun get(): Any {
        return GetLoggedExceptionsUseCaseImpl(
            configLauncherServiceProvider.get()
        )
    }

}
