/*
 * Performs one of two daily-reset jobs chosen by switchCase, with flagValue forcing the job to run
 * whatever the date. Case 0 tracks the Mixpanel-started event at most once per calendar day. Any
 * other case clears the rewarded-ad streak and decline counters when the stored counter date is on
 * a different day.
 */
package app.analytics.tasks

import io.reactivex.functions.Action
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngineImpl
import pch.apps.pchsweeps.mvp.domain.services.log.AnalyticsConstants.General.GenericEventTypes
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.ReStartDeclineCounterUseCaseImpl
import pch.apps.pchsweeps.utils.TimeUtils
import timber.log.Timber

class DispatchedAction(
	private val switchCase: Int,
	private val target: Any,
	private val flagValue: Boolean
) : Action {

	override fun run() {
		when (switchCase) {
			0 -> {
				val engine = target as AnalyticsManagerEngineImpl
				// The yyyy-MM-dd format drops the time, so a plain string comparison with the
				// saved date changes only when the calendar day changes.
				val today = TimeUtils.formatDate("yyyy-MM-dd", engine.timeProvider.getCurrentTime())
				val appPref = engine.appPref
				// Tracked once per day unless forced
				if (today != appPref.getMixpanelStartedDate() || flagValue) {
					engine.trackEvent(GenericEventTypes.MIX_PANEL_STARTED.eventName, true, false, false, false)
					// The date is saved only after the event is tracked, so the next call on the
					// same day skips tracking unless forced.
					appPref.setMixpanelStartedDate(today)
				}
			}
			else -> {
				val useCase = target as ReStartDeclineCounterUseCaseImpl
				val counterDate = useCase.preferences.getRewardedDeclineCounterAppId()
				val appPref = useCase.preferences
				// The counter date comes from getRewardedDeclineCounterAppId and is compared with
				// the preferences' current date string.
				val isDifferentDay = Utility.isDifferentDay(counterDate, appPref.getCurrentDateString())
				if (flagValue || isDifferentDay) {
					Timber.d("Restarting decline counter for rewarded ads")
					appPref.setStreak(0)
					appPref.setRewardedDeclineLimitCounter(0)
					// All three values are reset together, so the streak, the limit counter and
					// the stored marker stay consistent.
					appPref.setRewardedDeclineCounterAppId("")
				}
			}
		}
	}
}
