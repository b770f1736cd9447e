/*
 * Lists timer events; allowOnlyOnce is true only for APP_ID_EXPIRED and MIDNIGHT, and toString
 * gives each a readable label instead of its constant name.
 */
package pch.apps.pchsweeps.mvp.domain.services.timer.model

enum class TimeEvent(val allowOnlyOnce: Boolean) {
    APP_ID_EXPIRED(true),
    MIDNIGHT(true),
    APP_WALL_OFFER_INSTALLED(false),
    APP_LOAD_MANAGER_EXPIRED(false),
    UI_REFRESH(false);


    override fun toString(): String {
        return when (this) {
            APP_ID_EXPIRED -> "App Id Expired (Hourly Refresh)"
            MIDNIGHT -> "Midnight"
            APP_WALL_OFFER_INSTALLED -> "App Wall Offer installed"
            APP_LOAD_MANAGER_EXPIRED -> "App Load Manager Expired (Forced)"
            UI_REFRESH -> "UI refresh (Forced)"
        }
    }
}
