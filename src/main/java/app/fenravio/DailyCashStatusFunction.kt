/*
 * Combines daily cash streams in RxJava: the two-boolean apply maps opt-in and play flags to a
 * notification status, and the three-argument apply passes its inputs to the captured function.
 */
package app.fenravio

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus
import timber.log.Timber

/**
 * Holds either the user's gmt string (used as [BiFunction]) or a Kotlin function of three
 * arguments (used as [Function3]).
 */
class DailyCashStatusFunction(private val captured: Any) :
    Function3<Any, Any, Any, EntriesData>, BiFunction<Boolean, Boolean, NotificationStatus> {

    override fun apply(optedIn: Boolean, hasPlayed: Boolean): NotificationStatus {
        val gmt = captured as String

        // Not opted in gives NEVER whatever the play flag; opted in gives NOT_TODAY if unplayed,
        // TODAY if played.
        val status = when {
            !optedIn -> NotificationStatus.NEVER
            !hasPlayed -> NotificationStatus.NOT_TODAY
            hasPlayed -> NotificationStatus.TODAY
            else -> NotificationStatus.NEVER
        }

        Timber.d("Daily Cash Notification status for user: $gmt --> ${status.name}")

        return status
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any, third: Any): EntriesData {
        // A captured value of another type, or a result that is not EntriesData, throws
        // ClassCastException.
        val function = captured as (Any, Any, Any) -> Any
        return function(first, second, third) as EntriesData
    }

}
