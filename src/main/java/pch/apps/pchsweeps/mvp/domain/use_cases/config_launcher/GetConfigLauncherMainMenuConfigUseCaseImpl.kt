/*
 * Takes AppDataService, ConfigLauncherService and UserDetailsService as constructor dependencies
 * but defines no methods, matching its empty interface, so none of the three is read here.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.config_launcher.ConfigLauncherService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService

class GetConfigLauncherMainMenuConfigUseCaseImpl(
        private val mAppDataService: AppDataService,
        private val mConfigLauncherService: ConfigLauncherService,
        private val mUserDetailsService : UserDetailsService
) : GetConfigLauncherMainMenuConfigUseCase {



}
