/*
 * Keeps a ConfigLauncherService handed in at construction; the class adds no methods beyond the
 * empty interface it implements.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail;

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService;

public class SetMockEndpointFlagUseCaseImpl implements SetMockEndpointFlagUseCase {

  public final ConfigLauncherService configLauncherService;

  public SetMockEndpointFlagUseCaseImpl(ConfigLauncherService configLauncherService) {
    this.configLauncherService = configLauncherService;
  }
}
