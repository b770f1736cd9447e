package pch.apps.libraries.ui.widgets.clock_countdown

/**
 * A [ClockCountDownConfiguration] that will have the notifications blocked.
 */
abstract class SimpleClockCountdownConfiguration: ClockCountDownConfiguration {

    /**
     * The getter builds a new empty list on every read, so no alert time is ever reached and
     * notifications never fire.
     */
    final override val alertTimes: List<Long>
        get() = listOf()

}
