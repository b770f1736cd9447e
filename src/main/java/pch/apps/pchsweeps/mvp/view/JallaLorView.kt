package pch.apps.pchsweeps.mvp.view

/**
 * View for the secret spot reward feature.
 */
interface JallaLorView : View {
    fun setSpotEnabled(isEnabled: Boolean)

    /**
     * Reward lines may include nulls; isJackPot, isSmall and isPinPurchase are independent flags,
     * not one mode.
     */
    fun showSpotReward(
        list: MutableList<String?>,
        copy: String,
        isJackPot: Boolean,
        isSmall: Boolean,
        isPinPurchase: Boolean
    )

    // Messaging
    fun setSpotMessage(message: String)

    fun showJallaLor()

    fun hideJallaLor()
}
