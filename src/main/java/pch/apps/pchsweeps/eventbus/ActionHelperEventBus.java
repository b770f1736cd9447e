package pch.apps.pchsweeps.eventbus;

import rx.subjects.Subject;

import timber.log.Timber;

/**
 * Process-wide bus for action-helper outcomes; every caller shares one instance through
 * getInstance.
 */
public class ActionHelperEventBus {

    /**
     * Backed by a BehaviorSubject, so a new subscriber immediately receives the last event posted,
     * not only later ones.
     */
    public final EventBus<ActionHelperEvent> eventBus = EventBus.create();

    public static class ActionHelperEvent {
        public enum ActionHelperEventType {
            CONTENT_PATH_DONE,
            PENDING_CONTENT_PATH_DONE,
            ACTION_ERROR,
            ACTION_ALREADY_PLAYED,
            NONE,
            BACK,
            CP_RESET
        }


        public final ActionHelperEventType type;
        public final String detail;
        public final String payload;
        /**
         * Mutable flag left for subscribers; because the replayed event is the same object,
         * marking it handled lets a late subscriber skip it.
         */
        public boolean handled = false;

        /**
         * Events without data carry empty strings rather than null, so subscribers can read
         * payload and detail without null checks.
         */
        public ActionHelperEvent(ActionHelperEventType type) {
            this.type = type;

            this.payload = "";

            this.detail = "";
        }

        public ActionHelperEvent(ActionHelperEventType type, String payload, String detail) {
            this.type = type;
            this.payload = payload;
            this.detail = detail;
        }
    }

    public static ActionHelperEventBus instance;
    /**
     * Synchronized so concurrent first calls cannot create two buses with separate subjects.
     */
    public static synchronized ActionHelperEventBus getInstance() {
        if (instance == null) {
            Timber.tag("EVENT_BUS_ACTION_HELPER").d("Creating new ActionHelperEventBus");
            instance = new ActionHelperEventBus();
        }

        return instance;
    }

    public final void dispatchEvent(ActionHelperEvent event, String requester) {
        Timber.tag("EVENT_BUS_ACTION_HELPER").d("dispatchEvent  %s, requester : %s", event.type, requester);

        eventBus.post(event);
    }

    /**
     * Returns the raw subject, so callers could also post to it directly, bypassing the log line
     * in dispatchEvent.
     */
    public final Subject<ActionHelperEvent, ActionHelperEvent> subscribe() {
        Timber.tag("EVENT_BUS_ACTION_HELPER").d("subscribeToEvent  ActionHelperEventBus");

        return eventBus.subject;
    }
}
