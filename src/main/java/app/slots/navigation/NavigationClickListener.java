/*
 * Turns a click into one of two NavigationHandler moves, chosen by the int id fixed at
 * construction. The clicked view itself is never read.
 */
package app.slots.navigation;

import android.view.View;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.NavigationHandler;

public final class NavigationClickListener implements View.OnClickListener {
    public final int id;
    public final NavigationHandler handler;

    public NavigationClickListener(NavigationHandler navigationHandler, int id) {
        this.id = id;
        this.handler = navigationHandler;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.id;
        NavigationHandler navigationHandler = this.handler;
        // Even ids move forward, odd ids go back
        switch (i2) {
            case 0:
                navigationHandler.navigateForward();
                return;
            case 1:
                navigationHandler.goBack();
                return;
            case 2:
                navigationHandler.navigateForward();
                return;
            case 3:
                navigationHandler.goBack();
                return;
            case 4:
                navigationHandler.navigateForward();
                return;
            // Ids 0, 2 and 4 are the only forward cases. Every other value falls here and goes
            // back, including 6, 8 or a negative id.
            default:
                navigationHandler.goBack();
                return;
        }
    }
}
