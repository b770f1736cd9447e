/*
 * Holds an AppPref and implements the empty server interface.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher

import pch.apps.pchsweeps.utils.AppPref

class SetServerUseCaseImpl(
        private val mAppPref: AppPref
) : SetServerUseCase {

}
