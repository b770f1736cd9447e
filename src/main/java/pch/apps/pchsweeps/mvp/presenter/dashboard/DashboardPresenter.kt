/*
 * Declares what a dashboard presenter offers its DashboardView: loading and refreshing data,
 * lifecycle hooks, logging of card, carousel and hub events, and the CalvaRa and bonus chest
 * flows. It extends Presenter typed to DashboardView, so an implementation has to supply these
 * members along with the base ones.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.OpenCalvaRaSwivelScenario
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.DashboardView

interface DashboardPresenter : Presenter<DashboardView> {
    fun onBack()
    fun hideLoading()

    fun openCalvaRa(openCalvaRaSwivelScenario: OpenCalvaRaSwivelScenario)
    /**
     * The player turned the bonus chest offer down.
     */
    fun rejectBonusChestPath(pathName: String)

    /**
     * cardProperties is nullable, so implementations must accept a card event that carries no card
     * properties.
     */
    fun logCardEvent(eventType: HubLogServiceImpl.EventTypes, cardProperties: CardProperties?, campaignId: String, description: String)
    fun logEvent(eventType: HubLogServiceImpl.EventTypes, eventDetail: String)

    fun refresh()

    /**
     * Only forceRefresh is required; initData(true) runs with showAnimation false and no callback,
     * since those are the defaults.
     */
    fun initData(forceRefresh: Boolean, showAnimation: Boolean = false, callback: (() -> Unit)? = null)

    fun loadContent()

    /**
     * Marked override, so this member comes from Presenter and must keep that signature;
     * navigateBack below works the same way.
     */
    override fun setProgressVisible(visible: Boolean)
    fun setRefreshing(isRefreshing: Boolean)

    fun onRetry()

    fun showToast(text: String)

    fun reloadData()

    override fun navigateBack()

    fun onPause()

    fun onResume()

    fun showTutorial()

    fun openWebPage(url: String)

    /**
     * missionCard may be null, so a tap handler has to cope with a tap that has no card.
     */
    fun onMissionCardTapped(missionCard: MissionCard?, campaignId: String, s: String)

    fun startTimer()

    fun setHeaderVisible(headerVisible: Boolean)


    fun onTileActionClick(dashboardEventTypeCategory: Int, actionPath: String)

    fun logCarouselEvent(carouselEvent: HubLogServiceImpl.EventTypes, globalMissionID: String)

    fun executeCalvaRaBonusRewardedVideo(isAdWatched: Boolean)

    fun setRegInProgress(isRegInProgress: Boolean)

    fun loadSlotsTileData()

    /**
     * The two flags tell the handler whether the dashboard should refresh and whether a navigation
     * is under way.
     */
    fun onCalvaRaModalClosed(shouldRefresh: Boolean, isNavigating: Boolean)

    fun dismissLoadingView()

    fun checkCarouselTransitionAnimation()

    fun executeBonusChestPath(pathName: String)

    fun onLogCalvaRaBonusOffer(isOfferShown: Boolean)

    fun reloadCarousel(showAnimation: Boolean)

    fun onCoachingLayerFinished()

    fun onBonusDialogForceClosed(hasReward: Boolean)

    fun handleCalvaRaDismiss(rewardWon: Boolean, rewardClaimed: Boolean)

    fun showPendingChestMissionUnlock(
        carouselMissions: CarouselMissions,
        mission1Info: MissionInfo,
        mission2Info: MissionInfo
    )

    /**
     * The slots tile's countdown ran out.
     */
    fun handleTimerFinished()

    /**
     * The user's profile changed (sign in, upgrade): the dashboard reloads.
     */
    fun refreshProfile()

    /**
     * The carousel centred a new card; [isMissionChanged] when it belongs to the other mission
     * than the card before.
     */
    fun updateMissionSelection(isMissionChanged: Boolean)
}
