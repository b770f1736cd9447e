/*
 * Declares a deferred action that increases the rewarded ad daily play count.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableFromAction

interface IncrementDailyPlayCounterUseCase {
    fun incrementPlayCounter(): CompletableFromAction
}
