/*
 * Declares the contract for streaming a user's level-up details for a content path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level_up

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import rx.Observable

interface LevelUpUseCase {
    fun getUserDetails(path: String?, refresh: Boolean): Observable<UserDetails>
}
