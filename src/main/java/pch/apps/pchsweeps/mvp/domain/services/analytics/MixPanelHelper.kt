/*
 * Thin wrapper around one Mixpanel instance that exposes its distinct id, copies its super
 * properties into a Kotlin map, and tracks events with optional properties. initMixPanel must run
 * first, because every other member reads the lateinit instance.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import org.json.JSONArray
import org.json.JSONObject
import pch.apps.pchsweeps.PCHApp
import timber.log.Timber
import java.util.HashMap

class MixPanelHelper {

    /**
     * Assigned only in initMixPanel; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMixPanel: MixpanelAPI

    val distinctId: String
        get() = mMixPanel.distinctId

    /**
     * Each JSONArray value becomes an Array<String> via getString, so ["a", 1] becomes
     * arrayOf("a", "1"); other values are copied as returned.
     */
    val superProperties: HashMap<String, Any>
        get() {
            val properties = mMixPanel.superProperties
            val supers = HashMap<String, Any>()
            properties.keys().forEach { name ->
                when (properties[name]) {
                    is JSONArray -> {
                        val value = properties[name] as JSONArray
                        // Pre-filled entries, each replaced by the JSON array's value below
                        val arrayValue = Array(value.length()) { "it = $it" }
                        (0 until value.length()).forEach { i -> arrayValue[i] = value.getString(i) }
                        supers[name] = arrayValue
                    }
                    else -> supers[name] = properties[name]
                }
            }

            return supers
        }

    fun initMixPanel(mContext: PCHApp) {
        mMixPanel = MixpanelAPI.getInstance(mContext, "YOUR_MIXPANEL_TOKEN")

        Timber.tag("MIXPANEL_HELPER").d("initMixPanel Mixpanel distinct id: " + mMixPanel.distinctId)
        Timber.tag("MIXPANEL_HELPER").d("initMixPanel Mixpanel device info: " + mMixPanel.deviceInfo)
    }

    fun trackEvent(name: String, mSuperProperties: Map<String, Any>?) {
        // Returns early without tracking once the user has opted out of tracking.
        if (mMixPanel.hasOptedOutTracking()) return

        if (mSuperProperties == null) {
            // With no map, the event is sent without properties.
            mMixPanel.track(name, null)
        } else {
            try {
                // Building the JSONObject throws NullPointerException on a null key; the catch
                // logs it and the event is dropped rather than crashing.
                mMixPanel.track(name, JSONObject(mSuperProperties))
            } catch (e: NullPointerException) {
                MPLog.e("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!")
            }

        }
    }
}
