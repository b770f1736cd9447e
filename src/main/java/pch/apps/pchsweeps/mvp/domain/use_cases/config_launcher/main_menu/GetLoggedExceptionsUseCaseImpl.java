/*
 * Keeps a ConfigLauncherService handed in at construction; the class adds no methods beyond the
 * empty interface it implements.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.main_menu;

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService;

public class GetLoggedExceptionsUseCaseImpl implements GetLoggedExceptionsUseCase {

  public final ConfigLauncherService configLauncherService;

  public GetLoggedExceptionsUseCaseImpl(ConfigLauncherService configLauncherService) {
    this.configLauncherService = configLauncherService;
  }
}
