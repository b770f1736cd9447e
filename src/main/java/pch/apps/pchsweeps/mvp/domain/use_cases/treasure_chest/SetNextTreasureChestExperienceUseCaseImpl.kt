/*
 * Records treasure chest progress in app preferences and stamps the last load time from
 * MyTrueTime. Each branch returns a Completable built with fromAction, so nothing is written until
 * something subscribes.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.utils.AppPref

class SetNextTreasureChestExperienceUseCaseImpl(
    val appPref: AppPref,
    val myTrueTime: MyTrueTime
) : SetNextTreasureChestExperienceUseCase {

    override fun setNextTreasureChestExperience(type: TreasureChestCase): Completable = when (type) {

        // The first-time and returning-user cases both switch the stored experience to
        // CHEST_ANIMATION before stamping the time.
        TreasureChestCase.FIRST_TIME_EVER_CHEST_ANIMATION -> Completable.fromAction {
            appPref.setTreasureChestExperience(TreasureChestCase.CHEST_ANIMATION)
            appPref.setTreasureChestLastLoadTime(myTrueTime.getTrueTime().time)
        }

        // The stored experience is left as it is, and only the last load time is refreshed.
        TreasureChestCase.CHEST_ANIMATION -> Completable.fromAction {
            appPref.setTreasureChestLastLoadTime(myTrueTime.getTrueTime().time)
        }

        TreasureChestCase.RETURNING_USER_ANIMATION -> Completable.fromAction {
            appPref.setTreasureChestExperience(TreasureChestCase.CHEST_ANIMATION)
            appPref.setTreasureChestLastLoadTime(myTrueTime.getTrueTime().time)
        }

        // The unlock case writes nothing and completes at once.
        TreasureChestCase.TREASURE_CHEST_UNLOCK_ANIMATION -> Completable.complete()
    }
}
