/*
 * There is no subscribe method, so observers read eventBus.subject directly. As a BehaviorSubject
 * it first hands a new subscriber the last DISMISSED posted before it subscribed, then any later
 * ones.
 */
package pch.apps.pchsweeps.eventbus;

import timber.log.Timber;

/**
 * Singleton bus whose only event is the win dialog being dismissed; posts go through
 * dispatchEventWithRequester.
 */
public class SlotsWinDialogEventBus {

    public final EventBus<SlotsWinDialogEvent> eventBus = EventBus.create();

    public enum SlotsWinDialogEvent {
        DISMISSED
    }

    public static SlotsWinDialogEventBus instance;
    public static synchronized SlotsWinDialogEventBus getInstance() {
        if (instance == null) {
            Timber.tag("EVENT_BUS_SLOTS").d("Creating new SlotsWinDialogEventBus");
            instance = new SlotsWinDialogEventBus();
        }

        return instance;
    }

    /**
     * The requester only labels the log line and is not posted with the event.
     */
    public final void dispatchEventWithRequester(SlotsWinDialogEvent event, String requester) {
        Timber.tag("EVENT_BUS_SLOTS").d("dispatchEvent %s, requester : %s", event, requester);

        eventBus.post(event);
    }
}
