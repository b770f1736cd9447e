/*
 * Declares the contract for getting a user's VIP badge status as an Observable stream.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.model.UserBadgeStatus
import rx.Observable

interface GetVipStatusUseCase {
    fun getVipBadgeStatus(userId: String?): Observable<UserBadgeStatus>
}
