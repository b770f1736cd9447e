/*
 * Declares the daily cash operations. These cover processing, notification status, entries,
 * winners, status, entry submission and contest dates. Every method takes an AppLoadManager and
 * returns an RxJava 2 Single or Completable. User-specific calls identify the user either by
 * UserCredentials or by a contender number.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestStatus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

interface DailyCashService {

    /**
     * This is the only method that also takes a CentralBusinessLocationType, and it completes
     * without emitting a value.
     */
    fun processDailyCash(appLoadManager: AppLoadManager, userCredentials: UserCredentials, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType) : Completable

    /**
     * Keyed by contender number rather than credentials, and emits a single NotificationStatus.
     */
    fun getNotificationStatus(contenderNumber: String, appLoadManager: AppLoadManager) : Single<NotificationStatus>

    fun loadDailyCashEntries(userCredentials: UserCredentials, appLoadManager: AppLoadManager) : Single<WinnersInfo>

    fun loadDailyCashWinners(appLoadManager: AppLoadManager) : Single<ContestStatus>

    fun loadDailyCashStatus(userCredentials: UserCredentials, appLoadManager: AppLoadManager) : Single<EntriesData>

    /**
     * Completes without emitting a value, so success is signalled only by completion and failure
     * only by an error.
     */
    fun submitDailyCashEntries(contenderNumber: String, appLoadManager: AppLoadManager): Completable

    fun loadDailyCashDates(appLoadManager: AppLoadManager) : Single<ContestInfo>

}
