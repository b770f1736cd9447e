/*
 * Wraps a CurrentTimeCallable, built from this instance, in a SingleFromCallable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.libraries.utils.time.MyTrueTime
import rx_timer.CurrentTimeCallable

class GetCurrentTimeStampUseCaseImpl constructor(
    val myTrueTime: MyTrueTime
) : GetCurrentTimeStampUseCase {

    /**
     * Builds a new source on each call; the callable runs at each subscription.
     */
    override fun get() : SingleFromCallable<*> = SingleFromCallable(CurrentTimeCallable(this))
}
