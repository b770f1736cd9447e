/*
 * Abstraction over the analytics backend: identity getters, property setters, several
 * event-tracking variants driven by boolean flags, attribution listener registration, and opt-out
 * control. Completable comes from RxJava 2 but Single is imported from RxJava 1 (rx.Single), so
 * callers of getDeviceId and isTrackingEnabled must use the older Rx API, unlike the other
 * services here.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics

import com.appsflyer.AppsFlyerConversionListener
import io.reactivex.Completable
import rx.Single
import java.util.HashMap

interface AnalyticsManagerEngine{
    fun getDistinctId(): String
    fun getSessionId(): String
    fun getDeviceId(): Single<String>

    fun setSuperProperties(properties: HashMap<String, Any>)
    fun registerSuperProperties(properties: HashMap<String, Any>)
    fun setUserInfo(username: String?, userType: String?, ssoId: String?)
    fun setAnalyticsProperties(properties: HashMap<String, Any>)
    fun updatePeopleProperties(properties: HashMap<String, Any>)

    fun initAnalytics(): Completable
    fun trackEvent(eventName: String, registerPremium: Boolean, tracker: Boolean, registerName: Boolean, registerScreenName: Boolean)
    fun trackEventDetailed(enabled: Boolean, eventName: String, properties: HashMap<String, Any>, setOnce: Boolean, forceUpdate: String)
    fun trackEventWithProperties(enabled: Boolean, eventName: String, properties: HashMap<String, Any>)
    fun trackEventWithFlags(eventName: String, value: Map<String, Any>?, ensureOnlyOnce: Boolean, requiresMailSubscriber: Boolean, includeDateTimeStamp: Boolean, shouldLogCompassEvent: Boolean, isPromoCampaign: Boolean)
    fun sendEventAsync(eventName: String): Completable

    /**
     * Takes an AppsFlyer conversion listener, so implementations depend on the AppsFlyer SDK for
     * attribution callbacks.
     */
    fun registerConversionListener(conversionListener: AppsFlyerConversionListener)
    fun identify(uniqueId: String)
    fun isTrackingEnabled(): Single<Boolean>
    fun flush()
    fun reset()
    fun optOutTracking(allowTracking: Boolean): Completable

    fun logEventWithValue(event: String, value: Double)

    fun getAppsFlyerId(): String?

}
