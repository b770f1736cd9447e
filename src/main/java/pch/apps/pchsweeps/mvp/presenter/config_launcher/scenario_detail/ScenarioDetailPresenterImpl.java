/*
 * Keeps two injected use cases in public final fields on the RX1PresenterImpl base, typed to the
 * generic View. It has no methods of its own, so the use cases are reached only through those
 * fields.
 */
package pch.apps.pchsweeps.mvp.presenter.config_launcher.scenario_detail;

import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail.SetMockEndpointFlagUseCase;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.utils.ActionPathHelper;

public class ScenarioDetailPresenterImpl extends RX1PresenterImpl<pch.apps.pchsweeps.mvp.view.View> {

  public final GetScenarioDetailsConfigUseCase scenarioDetailsUseCase;
  public final SetMockEndpointFlagUseCase mockEndpointFlagUseCase;

  /**
   * The action path helper goes to the base constructor; both use cases are stored as given.
   */
  public ScenarioDetailPresenterImpl(ActionPathHelper pathHelper, GetScenarioDetailsConfigUseCase scenarioDetailsUseCase, SetMockEndpointFlagUseCase mockEndpointFlagUseCase) {
    super(pathHelper);
    this.scenarioDetailsUseCase = scenarioDetailsUseCase;
    this.mockEndpointFlagUseCase = mockEndpointFlagUseCase;
  }

}
