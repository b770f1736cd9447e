/*
 * Supplies GetScenarioDetailsConfigUseCase on demand. Each get() builds the Impl over a
 * ConfigLauncherService pulled from its provider at call time, and callers see only the interface
 * type.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase

class UseCaseModule_ProvidesGetScenarioDetailsConfigUseCaseFactory(
    val module: UseCaseModule,
    val configLauncherServiceProvider: Provider<ConfigLauncherService>
) : Provider<GetScenarioDetailsConfigUseCase> {
    /**
     * The service provider is called once per get(). Whether the same ConfigLauncherService comes
     * back on each call is decided by that provider, not by this factory.
     */
    override fun get() =
        GetScenarioDetailsConfigUseCaseImpl(configLauncherServiceProvider.get())
}
