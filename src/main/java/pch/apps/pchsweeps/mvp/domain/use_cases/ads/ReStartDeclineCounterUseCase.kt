package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableFromAction

interface ReStartDeclineCounterUseCase {

    /**
     * Writes declineCount as the stored flag; runs only on subscribe.
     */
    fun resetDeclineCounter(declineCount: Boolean): CompletableFromAction

}
