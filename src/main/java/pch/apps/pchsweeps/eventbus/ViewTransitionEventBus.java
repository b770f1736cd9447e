/*
 * Broadcasts whether a black mask should be enabled or disabled. The subject is a BehaviorSubject,
 * so a view that subscribes late through eventBus.subject still receives the latest state at once.
 */
package pch.apps.pchsweeps.eventbus;

import timber.log.Timber;

public class ViewTransitionEventBus {

    public enum BlackMaskState {
        ENABLE,
        DISABLE
    }

    public final EventBus<BlackMaskState> eventBus = EventBus.create();

    public static ViewTransitionEventBus instance;
    public static synchronized ViewTransitionEventBus getInstance() {
        if (instance == null) {
            Timber.tag("EVENT_BUS_VTRANS").d("Creating new ViewTransitionEventBus");
            instance = new ViewTransitionEventBus();
        }

        return instance;
    }

    /**
     * Requester is used only for logging.
     */
    public final void dispatchEvent(BlackMaskState event, String requester) {
        Timber.tag("EVENT_BUS_VTRANS").d("dispatchEvent %s, requester : %s", event, requester);

        eventBus.post(event);
    }
}
