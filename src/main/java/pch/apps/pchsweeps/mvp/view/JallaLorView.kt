package pch.apps.pchsweeps.mvp.view

/**
 * View for the secret spot reward feature.
 */
interface JallaLorView : View {
    fun setSpotEnabled(isEnabled: Boolean)

    /**
     * The carousel paths with the selected one, the testing mode and the two sell-user-data flags;
     * the flags are independent, not one mode.
     */
    fun showSpotReward(
        items: List<String>,
        currentValue: String,
        isCarouselTestingEnabled: Boolean,
        sellUserDataApp: Boolean,
        sellUserDataSourcePoint: Boolean
    )

    // Messaging
    fun showSpotMessage(message: String)

    fun showJallaLor()

    fun hideJallaLor()
}
