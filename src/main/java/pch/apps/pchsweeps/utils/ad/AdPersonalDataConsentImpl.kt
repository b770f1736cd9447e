package pch.apps.pchsweeps.utils.ad

import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.ads.AdSettings

import pch.apps.pchsweeps.PCHApp

import timber.log.Timber

class AdPersonalDataConsentImpl (
    private val application: PCHApp
) : AdPersonalDataConsent {

    // The last do-not-sell choice; null until one is made.
    private var doNotSell: Boolean? = null

    override fun setDoNotSell(value: Boolean) {
        doNotSell = value
        AppLovinPrivacySettings.setDoNotSell(value, application)
        Timber.d("Facebook DNS: $value")
        if (value) {
            // Passing 0, 0 for country and state lets the SDK resolve the location itself.
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
        } else {
            // An empty options array clears the limited-use flag.
            AdSettings.setDataProcessingOptions(arrayOf<String>())
        }
    }

    override fun setAgeRestricted(userAge: Int?) {
        // Null and 0 both count as unknown age, so neither marks the user as restricted; only 1 to
        // 15 does.
        // AppLovin 13 (the only version served) has no age-restricted setting; the choice is logged.
        Timber.d("Age restricted: ${userAge != null && userAge < 16 && userAge != 0}")
    }

    override fun getPrivacyString(): String {
        // Version 1, notice given, opt-out of sale "Y" when the user chose do-not-sell; "1---"
        // when no choice has been made.
        return when (doNotSell) {
            true -> "1YYY"
            false -> "1YNY"
            null -> "1---"
        }
    }
}
