/*
 * Supplies a SetMockEndpointFlagUseCase built on the ConfigLauncherService from its provider. Each
 * get() produces a separate instance typed as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase

class UseCaseModule_ProvidesSetMockEndpointFlagUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val configLauncherServiceProvider: Provider<ConfigLauncherService>
) : Provider<SetMockEndpointFlagUseCase> {

    /**
     * Nothing is cached between calls, so two injections receive two use case objects.
     */
    override fun get(): SetMockEndpointFlagUseCase {
        val configLauncherService = configLauncherServiceProvider.get()
        return SetMockEndpointFlagUseCaseImpl(configLauncherService)
    }
}
