/*
 * Keeps a ConfigLauncherService handed in at construction, exposed as a public final field; no
 * methods are added beyond the empty interface.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail;

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService;

public class GetScenarioDetailsConfigUseCaseImpl implements GetScenarioDetailsConfigUseCase {

  public final ConfigLauncherService configLauncherService;

  public GetScenarioDetailsConfigUseCaseImpl(ConfigLauncherService configLauncherService) {
    this.configLauncherService = configLauncherService;
  }
}
