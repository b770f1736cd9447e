/*
 * Declares the contract for streaming rewards drop-down content for a path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards

import rx.Observable

interface RewardsDropDownUseCase {
    fun getRewardsDropDownContent(path: String?): Observable<RewardsDropDownContent>
}
