/*
 * Logs a debug message when a reel container stream reports an error: kind 0 means bitmap creation
 * failed, and any other kind means layout completion failed.
 */
package app.slots.reelutil

import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView
import rx.functions.Action1
import timber.log.Timber

// logs the errors of the reel container's streams
class ReelErrorHandler(private val view: ReelContainerView, private val kind: Int) : Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
        when (kind) {
            INIT_READER -> Timber.d("Error creating bitmaps")
            else -> Timber.d("Error while trying to emit reel layout completion")
        }
    }

    companion object {
        private const val INIT_READER = 0
    }
}
