/*
 * Declares the one operation that records which treasure chest experience comes next.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable

interface SetNextTreasureChestExperienceUseCase {
    fun setNextTreasureChestExperience(type: TreasureChestCase): Completable
}
