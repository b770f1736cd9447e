/*
 * Holds an immutable description of an ad outcome, assembled through the mutable Builder.
 * setRequest fills the request fields, setActionType the outcome, and the optional fields are
 * assigned directly. build checks the required fields and copies them into a new AdEvent; it does
 * not reset the builder, so one builder can produce several events.
 */
package pch.apps.pchsweeps.eventbus.ads

import pch.apps.pchsweeps.controllers.AdServeController

/**
 * Data object that contains necessary information about ad request and add serving for app content
 */
class AdEvent(
        val adActionType: AdActionType,
        val adType: AdServeController.AdType,
        val provider: String,
        val message: String,
        val adUnit: String,
        val action: String,
        val failOverToInterstitial: Boolean,
        val tokens: String?,
        val extraInfo: String?,
        val flag: Boolean
) {

    /**
     * Omits extraInfo and flag, so log lines built from it will not show them.
     */
    override fun toString(): String {
        return "AdEvent{ mAdActionType = $adActionType, mAdType = $adType" +
                ", mProvider = $provider, mMessage= $message" +
                ", mAddUnit = $adUnit, mAction= $action"+
                ", mFailOverToInterstitial = $failOverToInterstitial, mTokens = $tokens }"
    }

    enum class AdActionType {
        AD_LOAD_FAILED,
        AD_DISMISSED,
        AD_REJECTED_BY_USER,
        AD_REWARD_LIMIT_EXCEEDED,
        AD_REWARD_FAILED,
        AD_REQUEST_NO_NETWORK,
        TOKEN_ADDED
    }

    class Builder {
        /**
         * Required fields stay null until set; build fails with a null-pointer exception if any of
         * them is still null.
         */
        @JvmField var success: Boolean? = null
        @JvmField var actionType: AdActionType? = null
        @JvmField var adType: AdServeController.AdType? = null
        @JvmField var provider: String? = null
        @JvmField var adUnit: String? = null
        @JvmField var action: String? = null
        @JvmField var contentPath: String? = null
        /**
         * Fields with defaults are optional and are passed to the event unchecked.
         */
        @JvmField var failOverToInterstitial: Boolean = false
        @JvmField var message: String = ""
        @JvmField var tokens: String? = null
        @JvmField var extraInfo: String? = null
        @JvmField var flag: Boolean = false

        /**
         * Sets all six request fields in one call, leaving only the action type to set before
         * build can succeed.
         */
        fun setRequest(
                success: Boolean,
                adType: AdServeController.AdType,
                provider: String,
                adUnit: String,
                action: String,
                contentPath: String) {
            this.success = success
            this.adType = adType
            this.provider = provider
            this.adUnit = adUnit
            this.action = action
            this.contentPath = contentPath
        }

        fun setActionType(actionType: AdActionType) {
            this.actionType = actionType
        }

        fun build(): AdEvent {
            // success and contentPath are required even though the event does not carry them
            success!!
            // Each !! both checks and narrows the field to non-null, so any missing value stops
            // the build before an event is created.
            val actionType = actionType!!
            val adType = adType!!
            val provider = provider!!
            val adUnit = adUnit!!
            val action = action!!
            contentPath!!
            return AdEvent(actionType, adType, provider, message, adUnit, action, failOverToInterstitial, tokens, extraInfo, flag)
        }
    }
}
