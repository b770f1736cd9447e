/*
 * Builds a user's badge status in stages: a location lookup, a VIP badge fetch for that location,
 * then a zip of the opt-in flag with the session email. Nothing is emitted until each earlier
 * stage has emitted.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.model.UserBadgeStatus
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable

class GetVipStatusUseCaseImpl(
        private val sessionService: SessionService,
        private val mVipService: VipService
) : GetVipStatusUseCase, CBLUtil {

    override fun getVipBadgeStatus(userId: String?): Observable<UserBadgeStatus> {
        // The location lookup is inherited from CBLUtil and receives the userId as given, null
        // included.
        return getCentralBusinessLocation(sessionService, userId).toV1Single2().toObservable()
                .flatMap { cbl ->
                    val vipStatus = mVipService.getVipBadgeStatusByLocation(cbl).flatMap { vipStatus ->
                        // A user counts as opted in when opted in or when the badge is above average.
                        Observable.zip(
                                mVipService.isVipOptedIn(userId)
                                        .map { isVipOptedIn -> isVipOptedIn || vipStatus != VipBadgeStatus.AVERAGE },
                                sessionService.userEmail.toObservable(),
                                { optedInOrVip, email ->
                                    UserBadgeStatus(vipStatus, optedInOrVip, email)
                                })
                    }
                    // Zip emits only once both sources emit; for example, an AVERAGE badge with
                    // opt-in false gives false.
                    vipStatus
                }
    }
}
