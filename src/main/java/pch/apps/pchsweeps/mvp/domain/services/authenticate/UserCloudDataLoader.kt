/*
 * Loads a user's cloud variables for the given business location type from the session service's
 * DAO, and converts the result to an RxJava 1 Single to match the rx chains here.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Single

private class UserCloudDataLoader(
    private val sessionService: SessionServiceImpl,
    private val type: BaseLogService.CentralBusinessLocationType
) : Function1<UserCredentials, Single<HashMap<String, Any>>> {

    override fun invoke(credentials: UserCredentials): Single<HashMap<String, Any>> =
        sessionService.mCloudVariablesDao.getCloudVariables(credentials, type).toV1Single()
}
