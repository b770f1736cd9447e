package pch.apps.libraries.ui.widgets.clock_countdown

import androidx.recyclerview.widget.RecyclerView

/**
 * An implementation of [ClockCountdown.OnClockTimerListener] that will not handle notifications or view hooks.
 */
abstract class SimpleOnClockTimerListener: ClockCountdown.OnClockTimerListener {

    /**
     * Final no-op, so subclasses only supply the timer callbacks.
     */
    final override fun onNotification() { }

    /**
     * Final no-op; no view holder is ever bound to this listener.
     */
    final override fun bindParentHolder(holder: RecyclerView.ViewHolder) { }

}
