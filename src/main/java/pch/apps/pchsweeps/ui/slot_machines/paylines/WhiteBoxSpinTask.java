/*
 * Asks the box's reel manager to spin the reel at the box's row and column over 280 ms (0.8 of a
 * fixed 350 ms); with no manager attached it does nothing.
 */
package pch.apps.pchsweeps.ui.slot_machines.paylines;

import pch.apps.pchsweeps.ui.slot_machines.ReelElementManager;

class WhiteBoxSpinTask implements Runnable {
    private final WhiteBox box;
    private final long duration;

    public WhiteBoxSpinTask(WhiteBox box) {
        this.box  = box;
        duration  = 350;
    }

    @Override
    public void run() {
        ReelElementManager reelElementManager = box.reelElementManager;
        if(reelElementManager != null){
            int row = box.row;
            int column = box.column;
            reelElementManager.spinReelTo(row,column,(long)(duration*.8f));
        }
    }
}
