/*
 * Supplies GetConfigLauncherMainMenuConfigUseCase instances built from app data, config launcher
 * and user details services. Control passes from get() through each provider, in argument order,
 * into the Impl constructor.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase

class UseCaseModule_ProvidesGetConfigLauncherConfigUseCaseFactory(
    val instance: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>,
    val userDetailsServiceProvider: Provider<UserDetailsService>
) : Provider<GetConfigLauncherMainMenuConfigUseCase> {

    /**
     * Each call yields a new GetConfigLauncherMainMenuConfigUseCaseImpl typed as the interface;
     * the three services must be passed in this positional order, app data, config launcher, user
     * details, to match the Impl constructor.
     */
    override fun get(): GetConfigLauncherMainMenuConfigUseCase {
        return GetConfigLauncherMainMenuConfigUseCaseImpl(
            appDataServiceProvider.get(),
            configLauncherServiceProvider.get(),
            userDetailsServiceProvider.get()
        )
    }

}
