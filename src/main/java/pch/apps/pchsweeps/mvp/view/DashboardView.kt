/*
 * Defines the dashboard screen's contract on top of the base View, so implementers also supply
 * showErrorDialog and showActionDialog. Most members are Unit-returning commands that show, hide,
 * enable or refresh parts of the screen: carousel missions, bonus chest, tiles, slots, coaching
 * and dialogs. A smaller set are queries the implementer answers from its own state, such as
 * isCarouselLoaded, isSignedIn, getBonusCount, isChestVisible, getEventEnabled and the
 * isLoadingViewVisible and analytics properties. The interface fixes no call order, so any
 * ordering between calls such as showContent and hideLoading rests with the callers.
 */
package pch.apps.pchsweeps.mvp.view

import android.widget.ImageView
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.BonusChestCardData
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.model.CarouselTransition
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.persistence.calvara.model.Reward
import pch.apps.pchsweeps.ui.dashboard.DashboardScreenAnalytics

interface DashboardView : View {
    fun setButtonsEnabled(isEnabled: Boolean, isSilverRegButton: Boolean)

    fun setSwipeEnabled(isEnabled: Boolean, animateTransition: Boolean)

    /**
     * showError takes a text message, unlike the inherited showErrorDialog, which takes an Int
     * code.
     */
    fun showError(message: String)

    fun showTitle(title: String)

    fun setRefreshing(isRefreshing: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun showEmptyState()

    fun hideLoading()

    fun clearCards()

    fun showContent()

    fun showToast(message: String)

    /**
     * eventCase is nullable, so implementers must handle a call that carries no event case.
     */
    fun showCoachingEvent(eventCase: CoachingLayerService.EventCase?)

    fun dismissDialogs()

    fun scrollToTop()

    fun showNoInternet()

    fun showMission(carouselMissions: CarouselMissions.MissionNumber)

    fun onRefresh()

    fun showBadgeCount(badgeCount: Int)

    fun updateMissionProgress(
        progress: Int,
        missionNumber: CarouselMissions.MissionNumber
    )

    /**
     * The event type is nested in HubLogServiceImpl, so this interface depends on that class as
     * well as on CardProperties.
     */
    fun logCardEvent(
        interactionType: HubLogServiceImpl.EventTypes,
        cardProps: CardProperties
    )

    fun setTutorialVisible(isVisible: Boolean)

    fun isCarouselLoaded(): Boolean

    fun showTutorial()

    /**
     * Despite the get prefix it returns Unit: the missions and the four flags flow into the view,
     * and nothing comes back.
     */
    fun getCarouselMissions(
        carouselMissions: CarouselMissions,
        gpDisabled: Boolean,
        isNewDay: Boolean,
        isFix: Boolean,
        multiplierAnimationEnabled: Boolean
    )

    fun isSignedIn(): Boolean

    fun showBonusChest(bonusChestCardData: BonusChestCardData)

    fun showDailyBonus()

    fun getBonusCount(): Int

    /**
     * Only message is required; title and buttonText may be null.
     */
    fun showNotification(title: String?, message: String, buttonText: String?)

    fun isChestVisible(): Boolean

    fun hideCarousel()

    fun showDialog(title: String, message: String)

    fun showPopup(title: String, message: String)

    fun navigateTo(targetLocation: String)

    fun enableCalvaRaBar(isChestEnabled: Boolean)

    fun startAnimation()

    fun resetTimer()

    /**
     * reward is nullable, so the call can arrive without a Reward.
     */
    fun enableCalvaRa(reward: Reward?)

    fun showPrizes()

    fun openSlots()

    fun setBonusVisible(isVisible: Boolean)

    /**
     * The screen's path items with their content and completion maps; linkMap and
     * multiplierRequest may be null, slotsTileData is the one tile that is never null.
     */
    fun initScreenTiles(
        pathItems: ArrayList<PathItem>,
        linkMap: Map<String?, Content?>?,
        cardImgsMap: HashMap<*, *>,
        multiplierRequest: String?,
        slotsTileData: SlotsTileData
    )

    fun showSlotTile(data: SlotsTileData)

    fun hideProgress()

    fun openPath(path: String)

    fun hideMissions(isAnimationEnabled: Boolean, showCompleteMessage: Boolean)

    fun showFirstTimeCoachingLayer()

    fun smoothScrollToTop()

    fun afterBackButtonPress(flag: Boolean)

    fun onErrorNotified()

    fun autoOpenCalvaRa(isPromoLink: Boolean, isSpecial: Boolean)

    /**
     * Returns an Int rather than a Boolean, so callers compare the value instead of testing it as
     * a flag.
     */
    fun getEventEnabled(): Int

    fun isV1Enabled(): Boolean

    fun onPathCancelledDialog()

    fun setDrawerLockMode(isCalvaRa: Boolean)

    fun notifyRefreshCompleted()

    fun showIneligibleMessage()

    /**
     * Declared as a val, so implementers may compute it with a getter each time it is read.
     */
    val isLoadingViewVisible: Boolean

    fun showCarouselTransition(carouselTransition: CarouselTransition)

    fun onChestUnlocked()

    fun checkCalvaRaNotifications()

    fun refreshHeader()

    fun onUserSignedIn()

    fun onUserSignedOut()

    fun wiggleBell()

    fun stopActionLoading()

    /** The screen's analytics. */
    val analytics: DashboardScreenAnalytics

    /**
     * A carousel card's button was tapped; the card's status, name, image, mission id, position in
     * its mission, content type and image view come with it.
     */
    fun onSlideClicked(
        status: Int,
        cardName: String,
        imageCarousel: String?,
        globalMissionId: String,
        relativePosition: Int,
        contentType: String,
        carouselImage: ImageView
    )
}
