/*
 * Declares the contract for getting a rewards URL by type and path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards

import io.reactivex.Single

interface FetchRewardsUrlUseCase {
    fun getRewardsUrl(type: String, path: String?): Single<String>
}
