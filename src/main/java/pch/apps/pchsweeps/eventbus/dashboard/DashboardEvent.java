/*
 * Immutable event that pairs a Type with a Bundle of extra data; the constructor checks neither
 * for null, and getBundle returns the field as is.
 */
package pch.apps.pchsweeps.eventbus.dashboard;

import android.os.Bundle;

public class DashboardEvent {
    public final Type type;
    public final Bundle bundle;

    public DashboardEvent(Type type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return bundle;
    }

    /**
     * Always throws NullPointerException, so instances come only from the two-argument
     * constructor.
     */
    public DashboardEvent() {
        throw null;
    }

    public enum Type {
        OPENING_ANIM_IN_PROGRESS, OPENING_ANIM_COMPLETED, UNLOCK_CHEST_COMPLETED, OPEN_GRAND_PRIZE_BONUS_MODAL, CHECK_GRAND_PRIZE_NOTIFICATIONS, SWEEPS_REQUEST_ACTION_IN_PROGRESS, USER_SIGNED_IN, USER_UPGRADED, USER_SIGNED_OUT, CANCEL_CONTENT_PATH_EXECUTION, FENRAVIO_BELL_WIGGLE
    }
}
