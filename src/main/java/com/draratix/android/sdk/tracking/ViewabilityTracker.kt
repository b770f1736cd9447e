/*
 * Reports media playback events to registered listeners, with every reporting method and listener
 * registration running under one coroutine mutex so they never interleave. trackViewability turns
 * an elapsed position and a duration into a progress fraction. It fires each quartile callback
 * once per instance, then fires a per-second callback for each whole second not yet reported. Each
 * notify method either reaches every listener on every call or, behind its own boolean, only on
 * its first call. No flag or set is ever reset, and a listener receives only events that occur
 * after it is added.
 */
package com.draratix.android.sdk.tracking

import java.util.Collections
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Forwards viewability events to the registered listeners.
 * One-shot events are forwarded only the first time they occur.
 */
class ViewabilityTracker : ViewabilityCallbacks {
    private val mutex = Mutex()
    private val listeners = Collections.synchronizedList(mutableListOf<ViewabilityListener>())
    /**
     * Whole seconds already passed to periodSeen; gains at most one entry per distinct second
     * reported.
     */
    private val seenTimestamps: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf())

    private var visibleStartReported = false
    private var done = false
    private var halfWaySeen = false
    private var impsSeen = false
    private var clicked = false
    private var quarterWaySeen = false
    private var threeQuarterWaySeen = false
    private var halfNotified = false
    private var viewedSeen = false
    private var durationNotified = false
    private var quarterNotified = false

    override suspend fun onStart() {}

    override suspend fun onElapsed(elapsed: Long) {}

    override suspend fun onResume() {}

    /**
     * @param duration total media length in milliseconds
     * @param elapsed media time elapsed in milliseconds
     */
    suspend fun trackViewability(
        duration: Long,
        elapsed: Long,
    ) {
        // Mutex is not reentrant, so listener callbacks run while it is held and must not call
        // back into this tracker's locking methods from the same coroutine.
        mutex.withLock {
            // Nothing to do while the duration is not positive
            if (duration <= 0) {
                // This return leaves trackViewability entirely, and withLock still releases the
                // mutex on the way out.
                return
            }

            // Integer division truncates, so elapsed 2999 gives 2, and every position within one
            // second maps to the same key.
            val elapsedSecs = elapsed / 1000
            // With duration 10000 and elapsed 2600, progress is 0.26 and passes the 25% check;
            // elapsed 2500 gives exactly 0.25, which the strict comparison does not pass.
            val progress = elapsed.toFloat() / duration.toFloat()

            if (!visibleStartReported) {
                visibleStartReported = true
                listeners.forEach { it.visibleStartSeen() }
            }

            // Report if we passed 25%
            if (!quarterWaySeen && progress > 0.25f) {
                quarterWaySeen = true
                listeners.forEach { it.quarterSeen() }
            }

            // Report if we passed 50%
            if (!halfWaySeen && progress > 0.5f) {
                halfWaySeen = true
                listeners.forEach { it.halfSeen() }
            }

            // Report if we passed 75%
            if (!threeQuarterWaySeen && progress > 0.75f) {
                threeQuarterWaySeen = true
                listeners.forEach { it.threeQuarterSeen() }
            }

            // The quartile checks run before this early return, so a call that repeats a second
            // can still fire them.
            if (seenTimestamps.contains(elapsedSecs)) {
                return
            }

            // Report every second played
            seenTimestamps.add(elapsedSecs)
            // Only the current second is reported, so a jump from second 2 to 5 reports 5 but not
            // 3 or 4, and seeking back to an earlier second reports nothing.
            listeners.forEach { it.periodSeen(elapsedSecs) }
        }
    }

    override suspend fun notifyPause() = mutex.withLock {
        // This flag is used only by notifyPause, so only its first call notifies listeners.
        if (done) {
            return@withLock
        }
        done = true
        listeners.forEach {
            it.donePauseSeen()
        }
    }

    override suspend fun notifyHalf() = mutex.withLock {
        if (halfNotified) {
            return@withLock
        }
        halfNotified = true
        listeners.forEach {
            it.halfNotifySeen()
        }
    }

    override suspend fun notifyTrackingEnd() = mutex.withLock {
        if (viewedSeen) {
            return@withLock
        }
        viewedSeen = true
        listeners.forEach {
            it.viewedSeen()
        }
    }

    override suspend fun notifyQuarter() = mutex.withLock {
        if (quarterNotified) {
            return@withLock
        }
        quarterNotified = true
        listeners.forEach {
            it.doneQuarterSeen()
        }
    }

    /**
     * This method has no guard flag, so each call reaches every listener; notifyComplete and
     * notifyViewable behave the same way.
     */
    override suspend fun notifyDetached() = mutex.withLock {
        listeners.forEach {
            it.trackingEnd()
        }
    }

    override suspend fun notifyComplete() = mutex.withLock {
        listeners.forEach {
            it.trackingElapsedSeen()
        }
    }

    override suspend fun notifyImpression() = mutex.withLock {
        if (impsSeen) {
            return@withLock
        }
        impsSeen = true
        listeners.forEach {
            it.imprSeen()
        }
    }

    override suspend fun onStop() {
    }

    override suspend fun notifyDuration() = mutex.withLock {
        if (durationNotified) {
            return@withLock
        }
        durationNotified = true
        listeners.forEach {
            it.durationSeen()
        }
    }

    override suspend fun notifyViewable() = mutex.withLock {
        listeners.forEach {
            it.viewableSeen()
        }
    }

    override suspend fun notifyClick() = mutex.withLock {
        if (clicked) {
            return@withLock
        }
        clicked = true
        listeners.forEach {
            it.clickSeen()
        }
    }

    override suspend fun onDestroy() {
    }

    suspend fun addListener(listener: ViewabilityListener) {
        // Adding under the mutex means a listener is never added while a notification is iterating
        // the list.
        mutex.withLock {
            listeners.add(listener)
        }
    }
}
