/*
 * A static method that takes a placement listener and a placement, with an empty body, so calling
 * it has no effect.
 */
package placement;

import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;

/**
 * Placement callback that does nothing.
 */
public final class PlacementEvents {
    public static void notifyPlacement(PlacementListener placementListener, Placement placement) {
    }
}
