/*
 * Contract for storing the first date a user holds a given registration type. The nullable
 * arguments let callers leave values out.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import rx.Completable

interface SetFirstTimeDateRegistrationTypeUseCase {
    fun setFirstTimeDate(permissionLevel: UserTypePermission?, credentials: UserCredentials?, pipeSection: String?): Completable
}
