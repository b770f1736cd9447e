/*
 * Declares VIP data exposed as RxJava 1 streams, together with the read-only shapes that callers
 * consume for status, progress, message and alert.
 */
package pch.apps.pchsweeps.mvp.domain.services.vip

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.vip.StatusAnimationType
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import rx.Completable
import rx.Observable

interface VipService {

    fun getVipStatus(): Observable<VipStatus>

    /**
     * userId is nullable on each per-user query in this contract.
     */
    fun getVipAlert(userId: String?): Observable<Alert>
    fun getVipMessage(userId: String?): Observable<String>

    fun getVipPoints(userId: String?): Observable<Long>

    /**
     * Both badge queries take the same location type and return the same badge type; their names
     * alone tell them apart.
     */
    fun getVipBadgeStatus(cbl: BaseLogService.CentralBusinessLocationType): Observable<VipBadgeStatus>
    fun getVipBadgeStatusByLocation(cbl: BaseLogService.CentralBusinessLocationType): Observable<VipBadgeStatus>

    fun resetVipProgress(): Completable

    fun isVipOptedIn(userId: String?): Observable<Boolean>

    /**
     * Groups the current and next progress states with an animation type and a message, and any of
     * the four may be null.
     */
    interface VipStatus {
        val currentProgress: VipService.ProgressState?
        val nextProgress: VipService.ProgressState?
        val animationType: StatusAnimationType?
        val message: VipService.Message?
    }

    /**
     * badgeStatus may be null, while progress is always a plain Int.
     */
    interface ProgressState {
        val badgeStatus: VipBadgeStatus?
        val progress: Int
    }

    interface Message {
        val title: String?
        val body: String?
        val isRead: Boolean
    }

    interface Alert {
        val isEnabled: Boolean
        val isAutoDismissible: Boolean
    }

}
