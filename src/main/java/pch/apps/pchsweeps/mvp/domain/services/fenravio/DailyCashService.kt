package pch.apps.pchsweeps.mvp.domain.services.fenravio

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableMergeIterable
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

/**
 * Each method receives the AppLoadManager explicitly rather than holding it, so callers control
 * which load state a call uses.
 */
interface DailyCashService {

    fun processDailyCash(appLoadManager: AppLoadManager, userCredentials: UserCredentials, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType) : Completable

    fun getNotificationStatus(contenderNumber: String, appLoadManager: AppLoadManager) : Single<NotificationStatus>

    /**
     * Return types are concrete RxJava internal operators, which fixes how implementations must
     * build each stream.
     */
    fun loadDailyCashEntries(userCredentials: UserCredentials, appLoadManager: AppLoadManager) : SingleFlatMap<*, *>

    fun loadDailyCashWinners(appLoadManager: AppLoadManager) : SingleMap<*, *>

    fun loadDailyCashStatus(userCredentials: UserCredentials, appLoadManager: AppLoadManager) : SingleFlatMap<*, *>

    /**
     * Merges several entry submissions into one Completable that completes only after all of them
     * finish, and fails if any fails.
     */
    fun submitDailyCashEntries(contenderNumber: String, appLoadManager: AppLoadManager): CompletableMergeIterable

    fun loadDailyCashDates(appLoadManager: AppLoadManager) : SingleFromCallable<*>

}
