/*
 * Configures the second countdown clock with a fixed duration, no alert times, and a listener that
 * asks the animation's presenter to dismiss when the time runs out.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import java.util.List;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountDownConfiguration;
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

class SecondClockConfiguration implements ClockCountDownConfiguration {

    public final long durationMillis;
    public final CalvaRaAnimation animation;

    public SecondClockConfiguration(CalvaRaAnimation animation, long durationMillis) {
        this.animation = animation;
        this.durationMillis = durationMillis;
    }

    @Override
    public final long getDurationMillis() {
        return durationMillis;
    }

    @Override
    public final List<Long> getAlertTimes() {
        // Returns null instead of a list of alert times.
        return null;
    }

    @Override
    public final ClockCountdown.OnClockTimerListener getTimerListener() {
        // Each call makes a new listener holding this configuration, through which it reads the
        // duration and the animation.
        return new SecondClockTimerListener(this);
    }

}
