/*
 * Refreshes the signed-in user's cloud variables on request. It first resolves a location through
 * getCentralBusinessLocation from the session and the optional pipe section. It then reads EMH
 * credentials and asks the DAO to refresh with them. toV1Single2 bridges each result into the rx
 * chain, so the caller gets one Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Completable
import timber.log.Timber

class RefreshCloudVariablesUseCaseImpl(private val sessionService: SessionService,
                                       private val cloudVariablesDao: CloudVariablesDao) :
        RefreshCloudVariablesUseCase, CBLUtil {

    override fun refreshCloudVariables(pipeSection: String?): Completable {
        // The location must resolve before credentials are read, and an error at any step fails
        // the returned Completable.
        return getCentralBusinessLocation(sessionService, pipeSection).toV1Single2().flatMapCompletable { cbl ->
            sessionService.getCredentials(SessionService.CredentialsType.EMH).flatMapCompletable { userCredentials ->
                if (userCredentials.userId.isNotBlank() && userCredentials.emh.isNotBlank()) {
                    Timber.d("Refreshing user's Cloud Variables.")
                    // The DAO's result value is discarded, and only its success or error reaches
                    // the caller.
                    return@flatMapCompletable cloudVariablesDao.refreshCloudVariables(userCredentials, cbl).toV1Single2().toCompletable()
                }
                // With a blank user id or emh the refresh is skipped, and the caller still sees
                // success rather than an error.
                return@flatMapCompletable Completable.complete()
            }
        }
    }
}
