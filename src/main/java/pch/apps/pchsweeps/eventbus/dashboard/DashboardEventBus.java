/*
 * Singleton bus for DashboardEvent values over a unicast subject with a capacity hint of one.
 * subscribeToEvent returns that subject, which accepts a single subscriber and buffers events
 * dispatched before it subscribes. When the subject terminates, the EventBusResetAction built with
 * 3 runs.
 */
package pch.apps.pchsweeps.eventbus.dashboard;

import analytics.EventBusResetAction;

import pch.apps.pchsweeps.eventbus.EventBus;

import rx.subjects.Subject;
import timber.log.Timber;

public class DashboardEventBus {

    public final EventBus<DashboardEvent> eventBus = EventBus.createUnicast(1, new EventBusResetAction(3));

    public static DashboardEventBus instance;
    public static synchronized DashboardEventBus getInstance() {
        if (instance == null) {
            Timber.tag("DashboardEventBus").d("Creating new DashboardEventBus");
            instance = new DashboardEventBus();
        }

        return instance;
    }

    /**
     * requester only appears in the log line.
     */
    public final void dispatchEvent(DashboardEvent event, String requester) {
        Timber.tag("DashboardEventBus").d("dispatchEvent  %s, requester : %s", event, requester);

        eventBus.post(event);
    }

    /**
     * The bus's subject, to observe the events posted through dispatchEvent.
     */
    public final Subject<DashboardEvent, DashboardEvent> subscribeToEvent() {
        Timber.tag("DashboardEventBus").d("subscribeToEvent  DashboardEventBus");

        return eventBus.subject;
    }
}
