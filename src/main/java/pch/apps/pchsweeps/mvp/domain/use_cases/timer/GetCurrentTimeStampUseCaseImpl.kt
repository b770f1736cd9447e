package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import pch.apps.libraries.utils.time.MyTrueTime

class GetCurrentTimeStampUseCaseImpl constructor(
    val myTrueTime: MyTrueTime
) : GetCurrentTimeStampUseCase {

    /**
     * The callable defers reading the clock to each subscription, so a resubscribed instance
     * reports a fresh timestamp from MyTrueTime.
     */
    override fun get() : SingleFromCallable<*> = SingleFromCallable(Callable { myTrueTime.currentTime.time })
}
