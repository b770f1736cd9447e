/*
 * Lazily created singleton around a unicast subject. With no dispatch or subscribe method here,
 * callers post and observe through the public eventBus field, and only one subscriber is accepted.
 */
package pch.apps.pchsweeps.eventbus.nav_bar;

import analytics.EventBusResetAction;

import pch.apps.pchsweeps.eventbus.EventBus;

import timber.log.Timber;

public class NavBarEventBus {

    public final EventBus<NavBarEvent> eventBus = EventBus.createUnicast(1, new EventBusResetAction(4));

    public static NavBarEventBus instance;

    public static synchronized NavBarEventBus getInstance() {
        if (instance == null) {
            Timber.tag("NavBarEventBus").d("Creating new NavBarEventBus");
            instance = new NavBarEventBus();
        }

        return instance;
    }
}
