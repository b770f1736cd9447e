/*
 * Supplies a SetSaveResponsesUseCase around the ConfigLauncherService taken from its provider. It
 * creates a new implementation on each get() and returns it as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetSaveResponsesUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetSaveResponsesUseCase

class UseCaseModule_ProvidesSetSaveResponsesUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val configLauncherServiceProvider: Provider<ConfigLauncherService>
) : Provider<SetSaveResponsesUseCase> {

    /**
     * With a single dependency, the only point where this can fail is the provider's own get().
     */
    override fun get(): SetSaveResponsesUseCase {
        val configLauncherService = configLauncherServiceProvider.get()
        return SetSaveResponsesUseCaseImpl(configLauncherService)
    }
}
