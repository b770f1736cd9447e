package pch.apps.pchsweeps.mvp.domain.services.log

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.persistence.promo.PromoDAO

open class BaseLogService(
        private val mAnalyticsManager: AnalyticsManagerEngine,
        private val myTrueTime: MyTrueTime,
        private val promoDAO: PromoDAO
) {

    companion object {
        /**
         * Held in the companion, so every BaseLogService instance shares one session clock; null
         * means nothing has been logged yet in this process.
         */
        private var lastLogTime: Long? = null
    }


    fun updateUserProperties(properties: Map<String, Any?>, updateOnly: Boolean = false) {
        if (updateOnly)
            mAnalyticsManager.updatePeopleProperties(withoutNulls(properties))
        else
            mAnalyticsManager.registerSuperProperties(withoutNulls(properties))
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        mAnalyticsManager.setSuperProperties(withoutNulls(properties))
    }

    /**
     * Register an analytics super property
     */
    fun registerSuperProperties(properties: Map<String, Any?>) {
        mAnalyticsManager.setAnalyticsProperties(withoutNulls(properties))
    }

    /**
     * Registers the promo's source, campaign, key and content as super properties (those present),
     * and keeps its optional data for the promo session.
     */
    fun registerPromoSuperProperties(promoProperties: PromoProperties?) {
        if (promoProperties == null) return
        registerSuperProperties(hashMapOf(
                "PromoMediaSource" to promoProperties.promoMediaSource,
                "PromoCampaignCode" to promoProperties.promoCampaignCode,
                "PromoKey" to promoProperties.promoKey,
                "PromoContent" to promoProperties.promoContent
        ))
        promoProperties.promoOptionalData?.let { promoDAO.saveOptionalData(it).blockingAwait() }
    }

    /**
     * The analytics engine takes no null values: a property without a value is left out.
     */
    private fun withoutNulls(properties: Map<String, Any?>): HashMap<String, Any> =
            HashMap<String, Any>().apply { properties.forEach { (key, value) -> if (value != null) put(key, value) } }

    /**
     * Starts a new promo session when the last event is at least 30 minutes old.
     */
    private fun refreshPromoSession() {
        // A null last time counts as 0, so the first event always starts a new session.
        val lastLogTime = lastLogTime ?: 0L
        // 30 * 60 * 1000 = 1,800,000 ms; a gap of exactly 30 minutes already starts a new session.
        if (myTrueTime.getCurrentTime().time - lastLogTime >= 30 * 60 * 1000L) {
            // The reset runs before the identify calls, so the new session begins with only these
            // three identities.
            mAnalyticsManager.reset()

            mAnalyticsManager.identify("PromoKey")
            mAnalyticsManager.identify("PromoCampaignCode")
            mAnalyticsManager.identify("PromoContent")
            // Both branches update the shared time, so the 30-minute window counts from the most
            // recent event, not from the session start.
            BaseLogService.lastLogTime = myTrueTime.getCurrentTime().time
            // Clears the saved promo data only when a new session starts.
            promoDAO.saveOptionalData(null).blockingAwait()
        } else
            BaseLogService.lastLogTime = myTrueTime.getCurrentTime().time
    }

    /** ensureOnlyOnce: When called without identity, Mixpanel stores each record under a
     * random UUID as you do not have identity for this instance of the application (i.e., new browser or new device
     * running the app). Therefore it will still show multiple times in your funnel for multiple IDs as they are different
     * "users" to Mixpanel. But in your JSON data you will have a user, under the attributes container, that matches
     * the $distinct_id of your set identity call so you could clean this up after export. */
    private fun trackEvent(
            eventType: EventTrackable,
            properties: Map<String, Any?>?,
            ensureOnlyOnce: Boolean,
            requiresEmailSubscriber: Boolean,
            shouldLogCompassEvent: Boolean,
            isPromoCampaign: Boolean
    ) {
        // Runs before every tracked event, so each event either extends the current session or
        // opens a new one.
        refreshPromoSession()
        mAnalyticsManager.trackEventWithFlags(
                eventName = eventType.eventName,
                value = properties?.let { withoutNulls(it) },
                ensureOnlyOnce = ensureOnlyOnce,
                requiresMailSubscriber = requiresEmailSubscriber,
                includeDateTimeStamp = true,
                shouldLogCompassEvent = shouldLogCompassEvent,
                isPromoCampaign = isPromoCampaign
        )
    }


    /**
     * These are values that are stored as high precision, floating point numbers. These values can be summed or
     * aggregated and recorded over time.
     */
    fun trackValue(name: String, value: Double) {
        mAnalyticsManager.logEventWithValue(name, value)
    }

    enum class CentralBusinessLocationType(val value: String) {
        PCH_APP("PCHAPP"),
        SLOTS_APP("SLOTSAPP"),
        PCH_APP_LITE("PCHAPPLITE")
    }

    /**
     * Generates Java overloads for the default flags: each event is sent once and requires an
     * email subscriber unless the caller says otherwise.
     */
    @JvmOverloads
    fun logEvent(eventType: EventTrackable, properties: Map<String, Any?>?, ensureOnlyOnce: Boolean = true,
                 requiresEmailSubscriber: Boolean = true,
                 shouldLogCompassEvent: Boolean = false, isPromoCampaign: Boolean = false) {

        trackEvent(eventType, properties, ensureOnlyOnce, requiresEmailSubscriber, shouldLogCompassEvent, isPromoCampaign)
    }

    /**
     * [logEvent] with the other flags at their defaults (to email subscribers only); sent once
     * unless [ensureOnlyOnce] says otherwise.
     */
    fun logEventWithDefaults(eventType: EventTrackable, properties: Map<String, Any?>?, ensureOnlyOnce: Boolean = true) {
        logEvent(eventType, properties, ensureOnlyOnce)
    }

}
