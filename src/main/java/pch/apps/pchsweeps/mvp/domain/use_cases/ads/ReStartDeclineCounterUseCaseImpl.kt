package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.pchsweeps.utils.AppPref

class ReStartDeclineCounterUseCaseImpl(
    val preferences: AppPref
) : ReStartDeclineCounterUseCase {

    /**
     * Nothing is written until subscribed; passing false or true simply overwrites the stored
     * flag, with no counting.
     */
    override fun resetDeclineCounter(declineCount: Boolean): CompletableFromAction {
        return CompletableFromAction {
            preferences.setYourFreeRewardsClickScroll(declineCount)
        }
    }

}
