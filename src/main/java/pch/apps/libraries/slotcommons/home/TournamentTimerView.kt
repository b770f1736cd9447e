/*
 * Hosts a countdown clock inflated from its binding. initTimer wraps the duration and observer in
 * a TimerCountdownConfiguration, and the clock reports reaching zero back to the observer through
 * TimerObserverListener.
 */
package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.SlotsHomePageTournamentTimerBinding

class TournamentTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: SlotsHomePageTournamentTimerBinding

    init {
        binding = SlotsHomePageTournamentTimerBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /** Counts durationMillis down on the clock; the observer hears when it reaches zero. */
    fun initTimer(durationMillis: Long, observer: TimerObserver?) {
        // Configures the clock anew on each call; with a null observer, the finish event is
        // dropped.
        binding.countdown.configure(TimerCountdownConfiguration(durationMillis, observer))
    }

    interface TimerObserver {
        fun onTimerFinished()
    }
}
