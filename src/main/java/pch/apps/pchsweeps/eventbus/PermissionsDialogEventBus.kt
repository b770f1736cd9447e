/*
 * Exposes a unicast bus for the permissions dialog's manual-close event, shared through a
 * companion instance that the bus itself can clear.
 */
package pch.apps.pchsweeps.eventbus

import rx.subjects.Subject
import timber.log.Timber

class PermissionsDialogEventBus {

    /**
     * The callback given to createUnicast sets the companion's instance to null, so the next
     * getInstance call builds a new bus with a new subject instead of reusing this one.
     */
    val bus: EventBus<PermissionsDialogEvent> = EventBus.createUnicast(1) { instance = null }

    enum class PermissionsDialogEvent {
        MANUALLY_CLOSED
    }


    /**
     * The bus's subject, to observe the events posted through dispatchEvent.
     */
    fun subscribeToEvent(): Subject<PermissionsDialogEvent, PermissionsDialogEvent> {
        Timber.tag("EVENT_BUS_PERMISSIONS_DIALOG").d("subscribeToEvent  PermissionsDialogEventBus")
        return bus.subject
    }

    companion object {
        @JvmField var instance: PermissionsDialogEventBus? = null

        @Synchronized
        fun getInstance(): PermissionsDialogEventBus {
            if (instance == null) {
                instance = PermissionsDialogEventBus()
                Timber.tag("EVENT_BUS_PERMISSIONS_DIALOG").d("Creating new PermissionsDialogEventBus")
            }
            return instance!!
        }
    }
}
