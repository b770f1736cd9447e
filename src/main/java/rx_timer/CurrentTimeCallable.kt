/*
 * Exposes the time read from the use case's myTrueTime clock as a Callable<Long>, reading it again
 * on every call.
 */
package rx_timer

import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetCurrentTimeStampUseCaseImpl
import java.util.concurrent.Callable

class CurrentTimeCallable(private val timeSource: GetCurrentTimeStampUseCaseImpl) : Callable<Long> {
    override fun call() = timeSource.myTrueTime.getCurrentTime().time
}
