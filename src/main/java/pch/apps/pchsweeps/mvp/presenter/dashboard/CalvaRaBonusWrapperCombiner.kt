package pch.apps.pchsweeps.mvp.presenter.dashboard

/**
 * CalvaRaBonusWrapperCombiner — `Function2<String, String, CalvaRaBonusWrapper>` used by the
 * Grand Prize Bonus rewarded video flow to zip ad + pending bonus paths into the wrapper POJO.
 */
internal object CalvaRaBonusWrapperCombiner : (String, String) -> DashboardPresenterImpl.CalvaRaBonusWrapper {
    /**
     * Positional: the first argument is the ad bonus path and the second the pending bonus path,
     * so swapping upstream sources swaps wrapper fields.
     */
    override fun invoke(
        adBonusPath: String,
        pendingBonusPath: String
    ): DashboardPresenterImpl.CalvaRaBonusWrapper =
        DashboardPresenterImpl.CalvaRaBonusWrapper(adBonusPath, pendingBonusPath)
}
