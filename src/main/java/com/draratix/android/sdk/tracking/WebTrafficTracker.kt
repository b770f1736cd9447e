/*
 * Measures how long a URL spends loading and on the page, split into foreground and background
 * time, and sends the totals as a web traffic event. Setting isPaused moves timing between each
 * foreground stopwatch and its background twin. buildProperties writes the current totals, in
 * seconds, into one shared map. stopTracking freezes the loading pair and sets the reason.
 * sendTimeSpent sends from the supplied scope.
 */
package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import com.draratix.android.sdk.analytics.EventControllerImpl
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webtraffic.StopwatchRecorder
import com.draratix.android.sdk.webtraffic.TimeRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebTrafficTracker(
    private val urlToTrack: String,
    private val loadingRecorder: StopwatchRecorder,
    private val loadingInBackgroundRecorder: StopwatchRecorder,
    private val onPageRecorder: StopwatchRecorder,
    private val onPageBackgroundRecorder: StopwatchRecorder,
    private val eventController: EventController,
    scope: CoroutineScope
) : CoroutineScope by scope {

    var isTracking = false

    var isPaused = false
        set(value) {
            // When paused, the foreground recorders pause and the background ones run, and
            // unpausing reverses this. Setting the same value again changes nothing, because pause
            // and resumeIfNotStarted ignore a recorder that is already in that state.
            swapRecorders(value, loadingRecorder, loadingInBackgroundRecorder)
            swapRecorders(value, onPageRecorder, onPageBackgroundRecorder)

            field = value
        }

    /**
     * Keys stay in insertion order: reason, page_load_time, time_on_page. The reason is "loaded"
     * until stopTracking replaces it.
     */
    private val eventProperties = linkedMapOf<String, Any>(
        KEY_REASON to "loaded"
    )

    private fun buildProperties(): LinkedHashMap<String, Any> {
        eventProperties[PAGE_LOAD_TIME] =
            mapOf(
                FOREGROUND to millisToSeconds(
                    loadingRecorder.getElapsedTime()
                ),
                BACKGROUND to millisToSeconds(
                    loadingInBackgroundRecorder.getElapsedTime()
                )
            )
        eventProperties[TIME_ON_PAGE] =
            mapOf(
                FOREGROUND to millisToSeconds(onPageRecorder.getElapsedTime()),
                BACKGROUND to millisToSeconds(
                    onPageBackgroundRecorder.getElapsedTime()
                )
            )
        // Returns the shared map itself, so anything a caller writes into it shows up in later
        // events too.
        return eventProperties
    }

    fun sendTimeSpent() {
        DraraTixLog.d(org.json.JSONObject(buildProperties()).toString())
        launch {
            // Rebuilt when the coroutine runs, so the times sent can be higher than the ones just
            // logged.
            val timeSpent = org.json.JSONObject(buildProperties())
            (eventController as EventControllerImpl).sendWebTrafficTimeSpent(urlToTrack, timeSpent)
        }
    }

    fun stopTracking(reason: StopReason) {
        if (isTracking) {
            isTracking = false
            // Writes into the shared map, so this reason appears in every later event.
            buildProperties()[KEY_REASON] = reason.value
            // Only the loading pair stops, and the time-on-page recorders keep counting.
            loadingInBackgroundRecorder.pause()
            loadingRecorder.pause()
        }
    }

    private companion object {
        private const val KEY_REASON = "reason"
        private const val PAGE_LOAD_TIME = "page_load_time"
        private const val TIME_ON_PAGE = "time_on_page"
        private const val FOREGROUND = "foreground"
        private const val BACKGROUND = "background"

        /**
         * For example, 2500 ms gives 2.5.
         */
        private fun millisToSeconds(millis: Long): Double = millis / 1000.0

        /**
         * Evaluate the state of [input] to know if [recorder1] or [recorder2] needs to start or stop.
         */
        private fun swapRecorders(
            input: Boolean,
            recorder1: TimeRecorder,
            recorder2: TimeRecorder
        ) {
            if (input) {
                (recorder1 as StopwatchRecorder).pause()
                (recorder2 as StopwatchRecorder).resumeIfNotStarted()
            } else {
                (recorder1 as StopwatchRecorder).resumeIfNotStarted()
                (recorder2 as StopwatchRecorder).pause()
            }
        }
    }
}
