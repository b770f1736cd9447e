package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

/**
 * Binding for the tournament timer, which holds only the root LinearLayout and its countdown view.
 */
public final class SlotsHomePageTournamentTimerBinding implements ViewBinding {
    @NonNull
    public final ClockCountdown countdown;
    @NonNull
    public final LinearLayout rootView;

    public SlotsHomePageTournamentTimerBinding(@NonNull LinearLayout linearLayout, @NonNull ClockCountdown clockCountdown) {
        this.rootView = linearLayout;
        this.countdown = clockCountdown;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
