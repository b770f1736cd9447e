/*
 * Singleton bus for VIP animation events. dispatchEvent logs and posts, and subscribeToEvent hands
 * out the underlying BehaviorSubject, so a subscriber first sees the last posted event, if any,
 * and then new ones.
 */
package pch.apps.pchsweeps.eventbus;

import rx.subjects.Subject;
import timber.log.Timber;

public class VipDialogEventBus {

    public enum VipAnimationEvent {
        DISMISSED,
        NONE
    }

    public final EventBus<VipAnimationEvent> eventBus = EventBus.create();

    public static VipDialogEventBus instance;
    /**
     * Synchronized so that two threads calling at the same moment cannot each build a separate bus
     * with its own subject.
     */
    public static synchronized VipDialogEventBus getInstance() {
        if (instance == null) {
            Timber.tag("EVENT_BUS_VIP_ANIMATION").d("Creating new VipDialogEventBus");
            instance = new VipDialogEventBus();
        }

        return instance;
    }

    public final void dispatchEvent(VipAnimationEvent event, String requester) {
        Timber.tag("EVENT_BUS_VIP_ANIMATION").d("dispatchEvent %s, requester : %s", event, requester);

        eventBus.post(event);
    }

    /**
     * The bus's subject, to observe the events posted through dispatchEvent.
     */
    public final Subject<VipAnimationEvent, VipAnimationEvent> subscribeToEvent() {
        Timber.tag("EVENT_BUS_VIP_ANIMATION").d("subscribeToEvent  VipDialogEventBus");

        return eventBus.subject;
    }
}
