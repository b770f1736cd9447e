package pch.apps.pchsweeps.utils.ad

/**
 * Passes the user's privacy choices on to the ad SDKs.
 */
interface AdPersonalDataConsent {
    fun setDoNotSell(value: Boolean)
    /**
     * Null means the age is unknown.
     */
    fun setAgeRestricted(userAge: Int?)
    /**
     * The IAB US privacy string of the last do-not-sell choice.
     */
    fun getPrivacyString(): String
}
