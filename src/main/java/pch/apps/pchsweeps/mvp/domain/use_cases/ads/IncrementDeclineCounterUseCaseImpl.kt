/*
 * Counts rewarded ad declines per calendar day in preferences, and does so only when the returned
 * Completable is subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.utils.AppPref

class IncrementDeclineCounterUseCaseImpl(val preferences: AppPref): IncrementDeclineCounterUseCase {
    override fun incrementDeclineCounter(): CompletableFromAction {
        return CompletableFromAction(Action {
            val today = CalendarUtils.getCalendarInstance().time
            val lastResetDate = preferences.getAdDeclineCounterResetDate()
            // A missing stored date is treated as a different day, so the very first decline
            // starts the count at 1.
            val shouldReset = lastResetDate?.let {
                val isSameDay = CalendarUtils.isSameDay(today, lastResetDate)
                !isSameDay
            }?:true
            if(shouldReset){
                preferences.setAdDeclineCounterResetDate(today)
                preferences.setRewardedDeclineLimitCounter(1)
            }else{
                // Example: a reset date from earlier today and a stored count of 2 give 3. If the
                // stored date was yesterday, the reset branch writes today's date and a count of 1
                // instead.
                preferences.setRewardedDeclineLimitCounter(preferences.getRewardedDeclineLimitCounter() + 1)
            }
        })
    }
}
