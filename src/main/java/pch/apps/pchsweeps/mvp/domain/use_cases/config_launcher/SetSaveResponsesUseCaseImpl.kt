/*
 * Holds a ConfigLauncherService reference and implements the empty save-responses interface
 * without adding methods.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher

import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService

class SetSaveResponsesUseCaseImpl (
        private val mConfigLauncherService: ConfigLauncherService
) : SetSaveResponsesUseCase {
}
