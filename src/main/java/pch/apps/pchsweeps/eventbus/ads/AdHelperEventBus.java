/*
 * Singleton bus for AdEvent values over a unicast subject. Only one observer may subscribe to
 * eventBus.subject, and events dispatched before it subscribes are buffered for it.
 */
package pch.apps.pchsweeps.eventbus.ads;

import analytics.EventBusResetAction;

import pch.apps.pchsweeps.eventbus.EventBus;

import timber.log.Timber;

public class AdHelperEventBus {




    public final EventBus<AdEvent> eventBus = EventBus.createUnicast(5, new EventBusResetAction(2));


    public static AdHelperEventBus instance;
    public static synchronized AdHelperEventBus getInstance() {
        if (instance == null) {
            Timber.tag("AdHelperEventBus").d("Creating new AdHelperEventBus");
            instance = new AdHelperEventBus();
        }

        return instance;
    }

    public final void dispatchEvent(AdEvent event, String requester) {
        // A null event throws here, from toString, before anything is posted.
        Timber.tag("AdHelperEventBus").d("dispatchEvent  %s, requester : %s", event.toString(), requester);

        eventBus.post(event);
    }
}
