/*
 * Groups analytics event names by area; each enum constant carries the name sent to tracking.
 */
package pch.apps.pchsweeps.mvp.domain.services.log

import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable

object AnalyticsConstants {

    object General {

        enum class GenericEventTypes(override val eventName: String) : EventTrackable {

            MIX_PANEL_STARTED("Mixpanel_Started")
        }
    }
}
