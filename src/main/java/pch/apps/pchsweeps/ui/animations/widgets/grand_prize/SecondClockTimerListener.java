/*
 * Reacts to the second clock running out by calling the presenter's onDismiss; its other two
 * callbacks do nothing.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import androidx.recyclerview.widget.RecyclerView;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

class SecondClockTimerListener implements ClockCountdown.OnClockTimerListener {

    public final SecondClockConfiguration clockConfig;

    public SecondClockTimerListener(SecondClockConfiguration config) {
        this.clockConfig = config;
    }

    @Override
    public final void onTimerFinished() {
        // A zero duration ends without dismissing, so a countdown of 0 never closes the pop-up.
        if (clockConfig.durationMillis == 0) return;
        clockConfig.animation.presenter.onDismiss();
    }

    @Override
    public final void onNotification() {

    }

    @Override
    public final void bindParentHolder(RecyclerView.ViewHolder holder) {

    }
}
