/*
 * Applies one of four layout fixes from OpenChestBottomBarView.Companion to a TextView, chosen by
 * mode. Wrapping the fix in a Runnable lets it be posted to run later.
 */
package app.chest.listeners;

import android.widget.TextView;

import pch.apps.pchsweeps.ui.treasure_chest.OpenChestBottomBarView;

public final class ChestBarRunnable implements Runnable {
    public final int mode;
    public final TextView textView;

    public ChestBarRunnable(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                OpenChestBottomBarView.Companion.tokensLayoutFix(this.textView);
                return;
            case 1:
                OpenChestBottomBarView.Companion.calvaRaLayoutFix(this.textView);
                return;
            case 2:
                OpenChestBottomBarView.Companion.dailyCashLayoutFix(this.textView);
                return;
            // Any mode other than 0, 1 or 2, including a negative one, goes to sylaNorLayoutFix.
            default:
                OpenChestBottomBarView.Companion.sylaNorLayoutFix(this.textView);
                return;
        }
    }
}
