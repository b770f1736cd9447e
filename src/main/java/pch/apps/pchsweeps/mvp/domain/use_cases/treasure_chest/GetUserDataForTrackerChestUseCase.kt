/*
 * Contract for loading tracker chest user data for an optional path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single

interface GetUserDataForTrackerChestUseCase {
    fun get(path: String?): Single<Result>
}
