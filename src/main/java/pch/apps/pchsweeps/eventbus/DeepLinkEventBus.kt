/*
 * Carries deep-link outcome events through one lazily created, process-wide bus. dispatchEvent
 * logs the requester and posts the event, and subscribeToEvent hands out the bus's subject to
 * observe them. Each Event pairs its type with a mutable used flag.
 */
package pch.apps.pchsweeps.eventbus

import rx.subjects.Subject
import timber.log.Timber

class DeepLinkEventBus {
    val bus: EventBus<Event> = EventBus.create()

    /**
     * requester only appears in the log line and is not attached to the posted event.
     */
    fun dispatchEvent(event: Event, requester: String) {
        Timber.tag("DeepLinkEventBus").d("dispatchEvent  %s, requester : %s", event, requester)
        bus.post(event)
    }

    class Event(val type: Type) {
        /**
         * Starts false and is printed by toString, so log lines show whether an event was already
         * marked used.
         */
        var used: Boolean = false

        override fun toString(): String {
            return "Event{ type = $type used = $used }"
        }

        enum class Type {
            NO_DEEP_LINK,
            GRAND_PRIZE_MODAL_AS_SPECIAL_EVENT,
            GRAND_PRIZE_MODAL_AS_PENDING_ACTION,
            GRAND_PRIZE_MODAL_AS_PROMO_LINK,
            HOME,
            PROMO_COMPLETED,
            PROMO_COMPLETED_CP_IN_PROGRESS,
            DEEP_LINK_CATCHED
        }
    }


    /**
     * The bus's subject, to observe the events posted through dispatchEvent.
     */
    fun subscribeToEvent(): Subject<Event, Event> {
        Timber.tag("DeepLinkEventBus").d("subscribeToEvent  DeepLinkEventBus")
        return bus.subject
    }

    companion object {
        private var instance: DeepLinkEventBus? = null

        /**
         * Synchronized so concurrent first calls create one bus; because the constructor stays
         * public, only callers using this method share the instance.
         */
        @Synchronized
        fun getInstance(): DeepLinkEventBus {
            if (instance == null) {
                Timber.tag("DeepLinkEventBus").d("Creating new DeepLinkEventBus")
                instance = DeepLinkEventBus()
            }
            return instance!!
        }
    }
}
