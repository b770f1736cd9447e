/*
 * Signs the user out by chaining cleanup steps into one RxJava 2 Completable. It empties the
 * dashboard queue, clears session data, logs SDK library versions, and clears cloud variables,
 * pre-bank entries, the token bank and app data. It then requests a fresh app load. RxJava 1
 * results from the session service, the app-data service and the library-version helper are
 * converted with toV2Completable and toV2Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import io.reactivex.Completable
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.session.GetLibraryVersionsUtil
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.utils.ktx.toV2Completable
import pch.apps.pchsweeps.utils.ktx.toV2Single

class SignOutUseCaseImpl(
    private val mSessionService: SessionService,
    private val mQueueManager: QueueManagerService,
    private val mAppDataService: AppDataService,
    private val cloudVariablesDao: CloudVariablesDao,
    private val preBankCalvaRaEntriesService: PreBankCalvaRaEntriesService,
    private val sessionLogService: SessionLogService,
    private val tokenBankService: TokenBankService,
    val context: PCHApp
) : SignOutUseCase, AppLoadManagerUtil, GetLibraryVersionsUtil {

    override fun logOut(currentUserId: String?): Completable {
        val queueManagerCompletable = mQueueManager.emptyQueue()

        // clear old session properties & app data
        val clearSessionsCompletable = mSessionService.clearUserData().toV2Completable()
        val clearCloudCompletable = cloudVariablesDao.clearCloudVariables()
        val preBankCalvaRaEntriesCompletable =
            preBankCalvaRaEntriesService.clearPreBankEntries()
        val resetTokenBankCompletable = tokenBankService.resetTokenBank()
        // fetchLibraryVersions comes from GetLibraryVersionsUtil. The Single's version list is
        // handed to logSdk, and this step completes when logging does.
        val sdkLibraryList = fetchLibraryVersions(context).toV2Single()
        val notifyAnalyticsCompletable = sdkLibraryList.flatMapCompletable { sessionLogService.logSdk(it) }

        // get new app load call
        val renewAppLoadCompletable = Completable.fromObservable(
            getAppLoadManagerObservable(
                sessionService = mSessionService,
                appDataService = mAppDataService,
                isPollRun = true,
                isInternal = true,
                currentContentPath = currentUserId
            )
        )

        // Each andThen step starts only after the previous one completes, so analytics logging
        // follows the session clear and the app load runs last. An error in any step ends the
        // chain and skips the later steps.
        return queueManagerCompletable
            .andThen(clearSessionsCompletable)
            .andThen(notifyAnalyticsCompletable)
            .andThen(clearCloudCompletable)
            .andThen(preBankCalvaRaEntriesCompletable)
            .andThen(resetTokenBankCompletable)
            .andThen(mAppDataService.clearData().toV2Completable())
            .andThen(renewAppLoadCompletable)
    }
}
