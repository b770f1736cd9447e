package com.draratix.android.sdk.webtraffic

/**
 * Adds up time across pause and resume cycles. The clock can be injected for tests.
 */
internal class StopwatchRecorder(
    private val elapsedRealTime: () -> Long = ElapsedRealtimeClock
) : TimeRecorder {
    private var isRunning: Boolean = false
    private var startTime: Long = 0
    private var accumulatedTime: Long = 0

    /**
     * Starts the stopwatch unless it is already running.
     */
    fun resumeIfNotStarted() {
        if (!isRunning) {
            // If the stopwatch is already running, startTime is kept, so the running span is not
            // reset.
            isRunning = true
            startTime = elapsedRealTime()
        }
    }

    fun pause() {
        if (isRunning) {
            // This must be cleared before getElapsedTime is called, so that the call returns only
            // accumulatedTime and the running span is counted once.
            isRunning = false
            accumulatedTime = getElapsedTime() + (elapsedRealTime() - startTime)
        }
    }

    /**
     * Gets the running time. This is the accumulated time plus the current running time.
     *
     * @return The running time, or the accumulated time if the stopwatch is not running.
     */
    fun getElapsedTime(): Long = if (isRunning) {
        accumulatedTime + (elapsedRealTime() - startTime)
    } else {
        accumulatedTime
    }
}
