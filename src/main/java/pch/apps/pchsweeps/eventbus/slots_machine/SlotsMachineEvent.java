/*
 * Immutable pair of a round-end or tournament-end Type and a Bundle holding that event's data.
 */
package pch.apps.pchsweeps.eventbus.slots_machine;

import android.os.Bundle;

public class SlotsMachineEvent {
    public final Type type;
    public final Bundle bundle;

    public SlotsMachineEvent(Type type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public enum Type {
        ROUND_END,
        TOURNAMENT_END
    }
}
