package pch.apps.pchsweeps.eventbus

import rx.Observable
import timber.log.Timber

class CalvaRaModalEventBus {

    /**
     * Nullable because it is dropped by its own callback and recreated on the next dispatch; read
     * it only after a dispatch.
     */
    var stateChangeBus: EventBus<StateChangeEvent>? = null

    var actionBus: EventBus<ActionEvent>? = null

    enum class StateChangeEvent {
        OPENED, CLOSED
    }

    enum class ActionEvent {
        CLOSE
    }

    fun dispatchEvent(event: StateChangeEvent, requester: String) {
        Timber.tag("EVENT_BUS_DP_MODAL").d("dispatchEvent %s, requester : %s", event, requester)
        // The state bus is created on first dispatch
        if (null == stateChangeBus) {
            // Unicast bus with capacity 1; the callback nulls the field, so the next dispatch
            // builds a fresh bus and old subscribers stop receiving.
            stateChangeBus = EventBus.createUnicast(1) { stateChangeBus = null }
        }
        stateChangeBus!!.post(event)
    }

    companion object {
        private var instance: CalvaRaModalEventBus? = null

        @Synchronized
        fun getInstance(): CalvaRaModalEventBus {
            if (instance == null) {
                instance = CalvaRaModalEventBus()
                Timber.tag("EVENT_BUS_DP_MODAL").d("Creating new CalvaRaModalEventBus")
            }
            return instance!!
        }
    }

    /**
     * The action stream; like the state bus, it is created on first read and dropped when its one
     * subscriber leaves.
     */
    val actionEvent: Observable<ActionEvent>
        get() {
            if (null == actionBus) {
                actionBus = EventBus.createUnicast(1) { actionBus = null }
            }
            return actionBus!!.subject
        }
}
