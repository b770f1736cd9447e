/*
 * Supplies a ScenarioDetailPresenterImpl wired with an ActionPathHelper, a
 * GetScenarioDetailsConfigUseCase and a SetMockEndpointFlagUseCase, each resolved from its own
 * provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase
import pch.apps.pchsweeps.mvp.presenter.config_launcher.scenario_detail.ScenarioDetailPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class FragmentPresentersModule_ProvideScenarioDetailsPresenterFactory
    (val module: FragmentPresentersModule,
     val actionPathHelperProvider: Provider<ActionPathHelper>,
     val getScenarioDetailsConfigUseCaseProvider: Provider<GetScenarioDetailsConfigUseCase>,
     val setMockEndpointFlagUseCaseProvider: Provider<SetMockEndpointFlagUseCase>)
    : Provider<ScenarioDetailPresenterImpl> {

    // The three providers are queried in constructor-argument order and nothing is cached, so each
    // call yields a distinct presenter; any sharing of the helper or use cases comes from the
    // bindings behind the providers.
    override fun get(): ScenarioDetailPresenterImpl {
        val actionPathHelper = actionPathHelperProvider.get()
        val getScenarioDetailsConfigUseCase = getScenarioDetailsConfigUseCaseProvider.get()
        val setMockEndpointFlagUseCase = setMockEndpointFlagUseCaseProvider.get()
        return ScenarioDetailPresenterImpl(actionPathHelper, getScenarioDetailsConfigUseCase, setMockEndpointFlagUseCase)
    }
}
