/*
 * An RxJava Action0 whose constructor int picks what call() does. Codes 1 to 4 each clear one
 * static event-bus singleton field, codes 0 and 5 only write a debug line through Timber, and any
 * other code does nothing.
 */
package analytics;

import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.eventbus.PermissionsDialogEventBus;
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus;
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus;
import pch.apps.pchsweeps.eventbus.nav_bar.NavBarEventBus;

import rx.functions.Action0;

import timber.log.Timber;

public final class EventBusResetAction implements Action0 {
    // Selects which of the bundled actions this instance runs.
    public final int initialValue;

    public EventBusResetAction(int initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public final void call() {
        // Setting a bus's static instance to null drops the stored reference, so the next reader
        // of that field sees null instead of the old bus.
        switch (this.initialValue) {
            case 2: {
                AdHelperEventBus.instance = null;
                return;
            }
            case 4: {
                NavBarEventBus.instance = null;
                return;
            }
            case 0: {
                int defaultValue = PCHApp.DEFAULT_VALUE;
                Timber.d("Started Analytics correctly");
                return;
            }
            case 1: {
                PermissionsDialogEventBus.instance = null;
                return;
            }
            case 5: {
                Timber.d("Fyber Offer Wall shown event dispatched successfully");
                return;
            }
            case 3: {
                DashboardEventBus.instance = null;
                return;
            }
            default:
                break;
        }
    }
}
