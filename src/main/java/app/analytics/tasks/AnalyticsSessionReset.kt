/*
 * Adapts one target to the RxJava 1 Func1 and RxJava 2 Function and Action interfaces, and each
 * entry point casts target differently. run() treats it as an AnalyticsManagerEngineImpl and signs
 * the user out of analytics. It clears the Crashlytics and Firebase user ids, resets Mixpanel and
 * hands MoEngage the new Mixpanel id. Then it stores guest attributes, the guest id type, a
 * signed-out AppsFlyer status and a zero last-login time. call() and apply() forward their
 * argument to a Kotlin lambda, and onCall() either does the same or shows an error on a presenter.
 */
package app.analytics.tasks

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngineImpl
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.AnalyticsIDType
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.presenter.registration.SilverRegEmailDetectedPresenterImpl
import rx.functions.Func1
import timber.log.Timber

class AnalyticsSessionReset(
    private val target: Any,
    private val switchCase: Int
) : Function<Any?, Any?>,
    Func1<Any?, Any?>,
    Action {

    /**
     * With only an else branch, switchCase is ignored here; target must be a one-argument lambda
     * returning String.
     */
    override fun call(t: Any?): Any? {
        return when (switchCase) {
            else -> (target as kotlin.jvm.functions.Function1<Any?, String>).invoke(t)
        }
    }

    override fun run() {
        val engine = target as AnalyticsManagerEngineImpl
        FirebaseCrashlytics.getInstance().setUserId("")
        val instance = FirebaseAnalytics.getInstance(engine.mContext)
        instance.setUserId("")
        Timber.tag("AnalyticManager").d("deleteAnalyticsSessionData...")
        val mixPanelHelper = engine.mixPanelHelper
        // Mixpanel is reset before its distinct id is read, so the id logged and passed to
        // MoEAnalyticsHelper.a is the one created by the reset.
        mixPanelHelper.mMixPanel.reset()
        Timber.tag("MIXPANEL_HELPER").d("resetSession Mixpanel distinct id: " + mixPanelHelper.mMixPanel.distinctId)
        Timber.tag("MIXPANEL_HELPER").d("resetSession Mixpanel device info: " + mixPanelHelper.mMixPanel.deviceInfo)
        val distinctId = mixPanelHelper.distinctId
        val app: PCHApp = engine.mContext
        // Skipped when SdkInstanceManager.c is null; the rest of the reset still runs.
        SdkInstanceManager.c?.let { CoreInstanceProvider.e(it).b(app) }
        MoEAnalyticsHelper.a(app, distinctId)
        val userAttributes = HashMap<String, Any>()
        // Attributes are pushed through the engine, so they are applied after the identity reset
        // above.
        userAttributes["UFirstName"] = "Friend"
        userAttributes["URegLevel"] = UserTypePermission.GUEST.toString()
        engine.updateUserAttributes(userAttributes)
        val type = AnalyticsIDType.GUEST.type
        val appPref = engine.appPref
        appPref.setAnalyticsIdType(type)
        val additionalData = HashMap<String, Any>()
        additionalData["USessionStatus"] = "Signed_Out"
        AppsFlyerLib.getInstance().setAdditionalData(additionalData)
        // Zero is stored instead of removing the key, so readers of the last login time get 0
        // after sign-out.
        appPref.setLastLoginTime(0L)
    }

    override fun apply(t: Any): Any? {
        // Every branch makes the same cast and call, so switchCase does not change the result.
        return when (switchCase) {
            0 -> (target as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
            1 -> (target as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
            else -> (target as kotlin.jvm.functions.Function1<Any?, io.reactivex.SingleSource<*>>).invoke(t)
        }
    }

    // Single-argument callback variant without a result
    fun onCall(t: Any?) {
        // Case 0 needs a lambda target. Any other case needs a SilverRegEmailDetectedPresenterImpl
        // target and a Throwable argument, or the cast throws.
        when (switchCase) {
            0 -> (target as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(t)
            else -> (target as SilverRegEmailDetectedPresenterImpl).showError(t as Throwable)
        }
    }
}
