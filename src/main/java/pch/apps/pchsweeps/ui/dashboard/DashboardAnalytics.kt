package pch.apps.pchsweeps.ui.dashboard

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine

/**
 * The dashboard screen's analytics; [dashboardAnalytics] tracks its mission carousel.
 */
class DashboardScreenAnalytics(val dashboardAnalytics: DashboardAnalytics)

/**
 * Tracks the dashboard's mission carousel in the app's analytics (Mixpanel).
 */
class DashboardAnalytics(private val analyticsManager: AnalyticsManagerEngine) {

    /** A mission card's button was tapped: an event named after the card is tracked. */
    fun trackDashboardMissionClick(cardName: String) {
        analyticsManager.trackEvent(cardName, false, false, false, false)
    }
}
