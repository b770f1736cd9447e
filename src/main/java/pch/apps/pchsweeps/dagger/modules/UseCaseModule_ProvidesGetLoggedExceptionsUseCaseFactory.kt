/*
 * Supplies GetLoggedExceptionsUseCase instances, each built around a config launcher service
 * resolved through its provider when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase

class UseCaseModule_ProvidesGetLoggedExceptionsUseCaseFactory(
    val instance: UseCaseModule,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>
) : Provider<GetLoggedExceptionsUseCase> {

    /**
     * A new GetLoggedExceptionsUseCaseImpl is created per call and exposed only through the
     * GetLoggedExceptionsUseCase interface.
     */
    override fun get(): GetLoggedExceptionsUseCase {
        return GetLoggedExceptionsUseCaseImpl(
            configLauncherServiceProvider.get()
        )
    }

}
