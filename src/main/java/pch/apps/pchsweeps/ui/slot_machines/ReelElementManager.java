/*
 * Lets callers spin one reel by index, with a delay and speed, and list the reels.
 */
package pch.apps.pchsweeps.ui.slot_machines;

import java.util.List;

import pch.apps.pchsweeps.ui.slot_machines.reels.Reel;

public interface ReelElementManager {

    void spinReelTo(int reelIndex, int delay, long speed);

    List<Reel> getReels();

}
