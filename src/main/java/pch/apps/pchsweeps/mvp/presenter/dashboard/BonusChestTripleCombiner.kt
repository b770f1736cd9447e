package pch.apps.pchsweeps.mvp.presenter.dashboard

/**
 * BonusChestTripleCombiner — combines three boolean flags into a Triple for the bonus chest path.
 */
internal object BonusChestTripleCombiner : (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> {
    /**
     * Argument order is kept in the Triple: eligible, then grant received, then grant viewed.
     */
    override fun invoke(eligible: Boolean, grantReceived: Boolean, grantViewed: Boolean) =
        Triple(eligible, grantReceived, grantViewed)
}
