/*
 * Provides one process-wide bus for refresh events, each tagged hourly, midnight or none, which
 * dispatchEvent posts through the shared EventBus. The instance is created lazily in the
 * companion, so only callers that go through getInstance share the same bus.
 */
package pch.apps.pchsweeps.eventbus

import timber.log.Timber

class AppRefreshEventBus {

    val bus: EventBus<AppRefreshEvent> = EventBus.create()

    class AppRefreshEvent(private val refreshType: RefreshType) {
        // Mutable and starts false; nothing in this class reads or sets it.
        var used: Boolean = false

        fun getRefreshType(): RefreshType {
            return refreshType
        }

        enum class RefreshType {
            HOURLY_REFRESH, MID_NITE_REFRESH, NONE
        }
    }

    companion object {
        private var instance: AppRefreshEventBus? = null

        /**
         * Synchronized on the companion so two concurrent first calls cannot create two buses;
         * later calls return the stored instance.
         */
        @Synchronized
        fun getInstance(): AppRefreshEventBus {
            if (instance == null) {
                Timber.tag("EVENT_BUS_APP_REFRESH").d("Creating new AppRefreshEventBus")
                instance = AppRefreshEventBus()
            }
            return instance!!
        }
    }

    fun dispatchEvent(event: AppRefreshEvent) {
        Timber.tag("EVENT_BUS_APP_REFRESH").d("dispatchEvent  $event, requester : AppDataServiceImpl")
        bus.post(event)
    }
}
