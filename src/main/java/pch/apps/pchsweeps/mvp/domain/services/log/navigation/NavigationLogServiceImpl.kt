/*
 * Turns navigation taps into analytics events. Each method wraps parameter building and logging in
 * a deferred action, so nothing is logged until the returned Completable is subscribed, and the
 * event is logged again on every subscription. Every event carries two parameters: "Option",
 * holding the option's display string, and "CBL", holding the location's value. buildOptionParams
 * builds them, and they are passed with an event type to logEventWithDefaults, inherited from
 * BaseLogService. Header links and tiles share the Navigation_Tap event, so only the Option value
 * tells them apart. The navigation bar and hamburger menu each have their own event.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.navigation

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class NavigationLogServiceImpl constructor(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : NavigationLogService,
    BaseLogService(
        analyticsManagerEngine,
        myTrueTime,
        promoDAO
    ) {
    override fun logNavigationBar(
        navigationBarOption: NavigationLogService.NavigationBarOption,
        centralBusinessLocation: CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction {
            val parameters = buildOptionParams(navigationBarOption.optionName, centralBusinessLocation)
            logEventWithDefaults(EventTypes.UNIVERSAL_NAVIGATION_TAP, parameters)
        }
    }

    override fun logHeaderLinkTap(
        headerLinkOption: NavigationLogService.HeaderLinkOption,
        centralBusinessLocation: CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction {
            val parameters = buildOptionParams(headerLinkOption.optionName, centralBusinessLocation)
            logEventWithDefaults(EventTypes.NAVIGATION_TAP, parameters)
        }
    }

    /**
     * The option string is logged exactly as received, with no check against a known set.
     */
    override fun logHamburgerTap(
        optionName: String,
        centralBusinessLocation: CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction {
            val parameters = buildOptionParams(optionName, centralBusinessLocation)
            logEventWithDefaults(EventTypes.HAMBURGER_TAP, parameters)
        }
    }

    override fun logNavigationTileTap(
        navigationTileOption: NavigationLogService.NavigationTileOption,
        centralBusinessLocation: CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction {
            // Logs optionName, not screenName, so a slots tile tap is recorded as "SlotsTile"
            // rather than "SLOTS".
            val parameters = buildOptionParams(navigationTileOption.optionName, centralBusinessLocation)
            logEventWithDefaults(EventTypes.NAVIGATION_TAP, parameters)
        }
    }

    /**
     * Builds a new map on each call, so repeated subscriptions do not share state. For example, a
     * PRIVACY_POLICY header link tap gives {"Option": "Privacy Policy", "CBL": type.value}.
     */
    private fun buildOptionParams(optionName: String, type: CentralBusinessLocationType): HashMap<String, Any> {
        val parameters = hashMapOf<String, Any>("Option" to optionName)
        parameters["CBL"] = type.value
        return parameters
    }

    /**
     * eventName is the event string sent to analytics, e.g. HAMBURGER_TAP is logged as
     * "Hamburger_Tap".
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        UNIVERSAL_NAVIGATION_TAP("Universal_Navigation_Tap"),
        NAVIGATION_TAP("Navigation_Tap"),
        HAMBURGER_TAP("Hamburger_Tap")
    }
}
