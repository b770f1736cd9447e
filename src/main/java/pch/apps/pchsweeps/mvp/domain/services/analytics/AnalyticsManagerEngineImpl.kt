package pch.apps.pchsweeps.mvp.domain.services.analytics

import app.analytics.tasks.AnalyticsInitCallable
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.Completable
import org.json.JSONObject
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.log.AnalyticsConstants
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.Constants
import rx.Single
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * The analytics engine: events and super properties go to Mixpanel through [mixPanelHelper],
 * revenue events and the conversion listener to AppsFlyer, and the device id and tracking state
 * come from the advertising id.
 */
class AnalyticsManagerEngineImpl(
    val mContext: PCHApp,
    val appPref: AppPref,
    private val advertisingIdClientHelper: AdvertisingIdClientHelper,
    private val gson: Gson,
    val timeProvider: MyTrueTime
) : AnalyticsManagerEngine {

    val mixPanelHelper = MixPanelHelper()

    // Super properties are sent with every event; kept here as well so they can be merged into
    // the properties of each event.
    private val superProperties = HashMap<String, Any>()

    // Events sent with ensureOnlyOnce in this process.
    private val trackedOnce = HashSet<String>()

    private var sessionId: String = UUID.randomUUID().toString()

    private var initialized = false

    private fun mixpanel(): MixpanelAPI {
        // Mixpanel posts to the backend's address (the one backend setting), read on use, not at the app's creation.
        MPConfig.getInstance(mContext).setServerURL(Constants.URLS.BASE_MIXPANEL_URL)
        return MixpanelAPI.getInstance(mContext, MIXPANEL_TOKEN)
    }

    override fun getDistinctId(): String = mixpanel().distinctId

    override fun getSessionId(): String = sessionId

    override fun getDeviceId(): Single<String> =
        advertisingIdClientHelper.fetchAdvertisingInfo().map { it.id ?: "" }

    override fun setSuperProperties(properties: HashMap<String, Any>) {
        superProperties.clear()
        superProperties.putAll(properties)
        mixpanel().clearSuperProperties()
        mixpanel().registerSuperPropertiesMap(properties)
    }

    override fun registerSuperProperties(properties: HashMap<String, Any>) {
        superProperties.putAll(properties)
        mixpanel().registerSuperPropertiesMap(properties)
    }

    override fun setUserInfo(username: String?, userType: String?, ssoId: String?) {
        // Its callers (TrackReturningUserUseCaseImpl) hand the unified ids for MAX: The Trade Desk's, LiveRamp's and the
        // app load's InMobi LiveRamp id; they are not the user's name, level or identity.
        Timber.tag("AnalyticManager").d("unified ids %s %s %s", username, userType, ssoId)
    }

    override fun setAnalyticsProperties(properties: HashMap<String, Any>) {
        superProperties.putAll(properties)
        mixpanel().registerSuperPropertiesOnceMap(properties)
    }

    override fun updatePeopleProperties(properties: HashMap<String, Any>) {
        updateUserAttributes(properties)
    }

    /**
     * The user's profile attributes (Mixpanel people properties).
     */
    fun updateUserAttributes(attributes: HashMap<String, Any>) {
        mixpanel().people.setMap(attributes)
    }

    override fun initAnalytics(): Completable = Completable.fromAction {
        mixpanel()
        mixPanelHelper.initMixPanel(mContext)
        initialized = true
        // Mixpanel's start is tracked once a day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timeProvider.getCurrentTime())
        if (today != appPref.getMixpanelStartedDate()) {
            trackEvent(AnalyticsConstants.General.GenericEventTypes.MIX_PANEL_STARTED.eventName, true, false, false, false)
            appPref.setMixpanelStartedDate(today)
        }
    }

    override fun trackEvent(eventName: String, registerPremium: Boolean, tracker: Boolean, registerName: Boolean, registerScreenName: Boolean) {
        val properties = HashMap<String, Any>(superProperties)
        if (registerName) properties["UFirstName"] = appPref.getUserFirstName()
        track(eventName, properties)
    }

    override fun trackEventDetailed(enabled: Boolean, eventName: String, properties: HashMap<String, Any>, setOnce: Boolean, forceUpdate: String) {
        if (!enabled) return
        if (setOnce) mixpanel().registerSuperPropertiesOnceMap(properties)
        track(eventName, HashMap<String, Any>(superProperties).apply { putAll(properties) })
    }

    /**
     * The user's identity and profile: its callers (SessionServiceImpl's user data) hand the user's gmt (empty for a
     * guest) and the user's properties, and whether a new session starts.
     */
    override fun trackEventWithProperties(newSession: Boolean, distinctId: String, properties: HashMap<String, Any>) {
        if (newSession) sessionId = UUID.randomUUID().toString()
        if (distinctId.isNotEmpty()) {
            // Mixpanel's events and its people profile each take the identity.
            mixpanel().identify(distinctId)
            mixpanel().people.identify(distinctId)
        }
        registerSuperProperties(properties)
        updateUserAttributes(properties)
    }

    override fun trackEventWithFlags(eventName: String, value: Map<String, Any>?, ensureOnlyOnce: Boolean, requiresMailSubscriber: Boolean, includeDateTimeStamp: Boolean, shouldLogCompassEvent: Boolean, isPromoCampaign: Boolean) {
        if (ensureOnlyOnce && !trackedOnce.add(eventName)) return
        val properties = HashMap<String, Any>(superProperties)
        value?.let { properties.putAll(it) }
        if (includeDateTimeStamp) {
            properties["DateTimeStamp"] = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(timeProvider.getCurrentTime())
        }
        track(eventName, properties)
    }

    /** Its caller (SetUpAppNexusSDKUseCaseImpl) hands the id that the AppNexus SDK's requests carry. */
    override fun sendEventAsync(eventName: String): Completable = Completable.fromCallable(AnalyticsInitCallable(eventName, 1))

    override fun registerConversionListener(conversionListener: AppsFlyerConversionListener) {
        AppsFlyerLib.getInstance().registerConversionListener(mContext, conversionListener)
    }

    /** Its caller (BaseLogService's new session) names each promo super property that the session drops. */
    override fun identify(uniqueId: String) {
        superProperties.remove(uniqueId)
        mixpanel().unregisterSuperProperty(uniqueId)
    }

    override fun isTrackingEnabled(): Single<Boolean> =
        advertisingIdClientHelper.fetchAdvertisingInfo().map { !it.isLimitAdTrackingEnabled }

    override fun flush() {
        mixpanel().flush()
    }

    /** A new session (BaseLogService's, after half an hour without events): the user's identity stays. */
    override fun reset() {
        trackedOnce.clear()
        sessionId = UUID.randomUUID().toString()
    }

    override fun optOutTracking(allowTracking: Boolean): Completable = Completable.fromAction {
        if (allowTracking) mixpanel().optInTracking() else mixpanel().optOutTracking()
    }

    override fun logEventWithValue(event: String, value: Double) {
        AppsFlyerLib.getInstance().logEvent(mContext, event, mapOf<String, Any>("af_revenue" to value))
    }

    override fun getAppsFlyerId(): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(mContext)

    private fun track(eventName: String, properties: Map<String, Any>) {
        // Events before initAnalytics has run go straight to Mixpanel's instance.
        if (initialized) {
            mixPanelHelper.trackEvent(eventName, properties)
        } else {
            mixpanel().track(eventName, JSONObject(properties))
        }
        Timber.tag("AnalyticManager").d("track %s %s", eventName, gson.toJson(properties))
    }

    companion object {
        // The project token that MixPanelHelper opens Mixpanel with.
        private const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
    }
}
