/*
 * Runs the dashboard screen as the view side of DashboardPresenter: the presenter pushes carousel
 * missions, screen tiles, bonus offers and dialog requests in, and taps on cards, tiles and the
 * chest bar go back to it. The carousel is a ViewPager used around positions of card count × 1000,
 * so wrapCarouselIndex, getCenterCarouselIndex and centerCardInCarousel convert between pager
 * positions and data-set indices. Order matters: onAttach takes the activity interfaces, onCreate
 * builds the time-event observers, onActivityCreated registers them and loads data, and
 * onDestroyView unregisters them and nulls the binding. Scroll position, last mission and
 * chest-bar state are kept in Icepick @State fields across recreation.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import app.background.ActionCallback
import app.dashboard.listeners.DashboardCallbacks
import app.dashboard.listeners.DashboardInitRunnable
import app.dashboard.listeners.DashboardLayoutListener
import app.dashboard.listeners.DashboardPageClickListener
import app.dashboard.listeners.DashboardScrollListener

import icepick.State

import java.util.Locale

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.utils.ktx.getWindowLocation
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.BonusChestCardData
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.model.CarouselTransition
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.OpenCalvaRaSwivelScenario
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenter
import pch.apps.pchsweeps.mvp.view.DashboardView
import pch.apps.pchsweeps.mvp.view.View as MvpView
import pch.apps.pchsweeps.persistence.calvara.model.Reward
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.animations.widgets.common.ImageInfo
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaDialog
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusDialog
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayer
import pch.apps.pchsweeps.ui.coaching_layer.highlights.ChekMarksAfterCompleteHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.highlights.SylaNorTileHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.highlights.card.BonusCardHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.highlights.card.CardAfterCompleteHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker.ProgressTrackerAfterCompleteHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker.ProgressTrackerHighlightTarget
import pch.apps.pchsweeps.ui.coaching_layer.target.ViewTarget
import pch.apps.pchsweeps.ui.coaching_layer.shape.RoundedRectangle
import pch.apps.pchsweeps.ui.fenravio.DailyCashBellAnimator
import pch.apps.pchsweeps.ui.dashboard.dialog.DashboardSuperPrizeDialog
import pch.apps.pchsweeps.ui.dashboard.tile.SlotsTileHolder
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardChestTracker
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import pch.apps.pchsweeps.PCHApp

import timber.log.Timber

class DashboardFragment : BaseFragment<DashboardView, FragmentInjectorComponent>(), DashboardView,
    MainActivityI.MainActivityEventListener, ActionPathHelper.ActionHelperEventListener {

    /**
     * Null before createContentView and after onDestroyView, so view access goes through safe
     * calls; the !! uses assume the view currently exists.
     */
    var binding: FragmentDashboardBinding? = null

    @Inject
    lateinit var dashboardPresenter: DashboardPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var mSoundPlayer: SoundPlayer

    var analyticsHelper: DashboardScrollListener? = null
    var layoutListener: DashboardLayoutListener? = null
    var progressDialog: PCHAppProgressDialog? = null
    /**
     * Handler and runnable are dropped together in onDestroyView, which first removes the runnable
     * from the handler.
     */
    var handler: Handler? = null
    var pendingRunnable: Runnable? = null
    var mainActivity: MainActivityI? = null
    var pagerAdapter: SlidePagerAdapter? = null
    /**
     * Reset to false by onUserSignedOut.
     */
    var isDataLoaded = false

    @State
    var mIsCalvaRaEnabled = false
    /**
     * Latest data from getCarouselMissions; while null, getCenterCarouselIndex returns -1 and
     * wrapCarouselIndex returns 0.
     */
    var carouselMissions: CarouselMissions? = null
    /**
     * At most one of each dialog is tracked: a new launch dismisses and unregisters the old one
     * first, and onDestroy does the same for both.
     */
    var calvaRaDialog: CalvaRaDialog? = null
    var calvaRaBonusDialog: CalvaRaBonusDialog? = null

    /**
     * The host context, cast in onAttach; the four observers below are registered with it in
     * onActivityCreated and removed in onDestroyView.
     */
    var timerManager: EventsTimerManager? = null

    var midnightObserver: TimeEventObserverImpl? = null
    var appLoadObserver: TimeEventObserverImpl? = null
    var uiRefreshObserver: TimeEventObserverImpl? = null
    var appIdObserver: TimeEventObserverImpl? = null
    /**
     * Set in showDialog when the carousel animation starts; onDestroyView removes the runnable
     * from the handler and nulls both.
     */
    var delayHandler: Handler? = null
    var delayedRunnable: Runnable? = null
    /**
     * Set by onUserSignedIn; the next getCarouselMissions hides the activity overlay and clears
     * it.
     */
    var isPendingInit = false
    var slotsTileHolder: SlotsTileHolder? = null
    var tilesAdapter: GridScreenTilesAdapterRV? = null
    var dailyCashBellAnimator: DailyCashBellAnimator? = null
    /**
     * Most recently started coaching layer; resetTimer dismisses it only once it reports it is
     * finishing.
     */
    var coachingLayer: CoachingLayer? = null

    @State
    var lastCarouselPosition = -1

    @State
    var lastMissionSelected = 1

    @State
    var pendingDeepLinkDataSetIndex = -1

    var isFirstLoad = true

    /**
     * Chest whose unlock is pending: onResume hides its chest view, and hideProgress rebinds and
     * shows it, then clears this.
     */
    var chestToUnlock: ChestToUnlock? = null
    /**
     * Bell animators started by scrollToTop and wiggleBell; onDestroy clears the list.
     */
    var animators: MutableList<Animator>? = mutableListOf()

    /**
     * Raw sound resources loaded quietly in onActivityCreated and unloaded in onDestroy; the same
     * array is used both times so the sets match.
     */
    val stringResIds = intArrayOf(
        R.raw.dashboard_carousel_swipe,
        R.raw.dashboard_card_flip,
        R.raw.dashboard_sfx,
        R.raw.grand_prize_wave,
        R.raw.grand_prize_button,
        R.raw.dashboard_bell_ring
    )

    /**
     * Gate for launchCalvaRaDialog: the launch closes it, and the bonus dialog callbacks and
     * setEventEnabled open it again.
     */
    var canShowCalvaRa = true

    /**
     * Last coaching event case passed to showCoachingEvent.
     */
    var pendingEventCase: CoachingLayerService.EventCase? = null

    /**
     * Returned by getMvpView, so the view handed out is this fragment itself.
     */
    val dashboardView: DashboardFragment = this

    /**
     * Passes the given card's sweep rules to the activity's openUrl; a null card, or one in either
     * excluded status, passes null instead.
     */
    fun notifyActionPathForCard(card: MissionCard?) {
        // Completed (3) and unavailable (99) cards have no action path.
        val sweepsRules: String? = if (card != null) {
            if (card.status == 3 || card.status == 99) null else card.sweepRules
        } else null
        mainActivity?.openUrl(sweepsRules)
    }

    override fun showTitle(actionPathName: String) {
        // Hands the path name to the presenter's toast instead of showing a title directly.
        dashboardPresenter.showToast(actionPathName)
    }

    override fun isLoading(): Boolean {
        // Always reports that the dashboard is not loading.
        return false
    }

    override fun onSubscribedFragmentsNotified(listener: MainActivity.FragmentNotifyListener) {}
    /**
     * Forwards the event; the presenter also receives the properties' name and type as separate
     * arguments.
     */
    override fun logCardEvent(carouselEvent: HubLogServiceImpl.EventTypes, cardProperties: CardProperties) {
        dashboardPresenter.logCardEvent(
            carouselEvent,
            cardProperties,
            cardProperties.name,
            cardProperties.type
        )
    }


    /**
     * Takes a pager position, not a data-set index, and records it in lastCarouselPosition only
     * when the pager exists, so a call without a view changes nothing.
     */
    fun scrollCarouselTo(lastCarouselPosition: Int, smoothScroll: Boolean) {
        binding?.viewPager?.let { viewPager ->
            viewPager.setCurrentItem(lastCarouselPosition, smoothScroll)
            this.lastCarouselPosition = lastCarouselPosition
        }
    }

    /**
     * Runs the path through the presenter, then marks the first card whose name equals the path
     * with status 3 in the local mission data, so later action-path lookups treat it as completed.
     * Only the first match changes; a path naming no card leaves the data as it is.
     */
    override fun openPath(path: String) {
        dashboardPresenter.openPath(path)
        carouselMissions?.let {
            val missionCards = it.carouselCards
            var i = 0
            val n = missionCards.size
            while (i < n) {
                if (missionCards[i].name == path) {
                    it.carouselCards[i].status = 3
                    return
                }
                i++
            }

        }
    }

    /**
     * The bonus chest offer's submit button: its content path is queued on the dashboard (and the
     * bonus start logged).
     */
    fun onSylaNorPrimaryAction(path: String) {
        dashboardPresenter.executeBonusChestPath(path)
    }

    /**
     * The bonus chest offer was turned down.
     */
    fun onSylaNorSecondaryAction(path: String) {
        dashboardPresenter.rejectBonusChestPath(path)
    }

    /**
     * Enables swiping out of the page at a pager position only when canSwipeoOut is true and the
     * page's status is 1, 2 or 101, the open statuses the card lookup also uses; any other status
     * turns swiping off. Example: canSwipeoOut true with status 3 disables it. Without an adapter,
     * a pager or an added SlidePageFragment at that position nothing changes.
     */
    fun updateSlidePageDisplay(centerIndex: Int, canSwipeoOut: Boolean) {
        val adapter = pagerAdapter ?: return
        val viewPager = binding?.viewPager ?: return
        // instantiateItem returns the adapter's page for that position; only an added
        // SlidePageFragment is changed.
        val fragment = adapter.instantiateItem(viewPager, centerIndex)
        if (fragment !is SlidePageFragment || !fragment.isAdded) {
            return
        }
        when {
            canSwipeoOut && (fragment.status == 1 ||
                fragment.status == 2 ||
                fragment.status == 101
                ) -> {
                fragment.binding!!.swipeContainer.setSwipeEnabled(true)
                return
            }

            else -> fragment.binding!!.swipeContainer.setSwipeEnabled(false)
        }
    }

    /**
     * Removes every SlidePageFragment child in one transaction and drops the adapter, leaving
     * other child fragments such as dialogs in place. commitAllowingStateLoss lets the removal go
     * through even after the state was saved, as in onDestroy.
     */
    fun clearSlidePagerAdapter() {
        val adapter = pagerAdapter
        Timber.tag("DASHBOARD_DEBUG").d("Pager adapter destroying")

        if (adapter != null) {
            val fm = childFragmentManager
            val fragments = fm.fragments
            Timber.tag("DASHBOARD_DEBUG").d("clearing fragments, number of fragments: %s", fragments.size)

            val transaction = fm.beginTransaction()

            // Remove only SlidePageFragment instances
            for (f in fragments) {
                if (f is SlidePageFragment) {
                    transaction.remove(f)
                }
            }
            transaction.commitAllowingStateLoss()
        }
        // Nulled even when no adapter existed, so isV1Enabled and getBonusCount report no carousel
        // afterwards.
        pagerAdapter = null
    }

    /**
     * Tears down the pager on every call, whatever isVisible is. Only showing progress also hides
     * the header and left panel and resets the saved position and mission, so the next carousel
     * load starts from the first open card.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        clearSlidePagerAdapter()
        Timber.tag("DASHBOARD_DEBUG").d("mPager destroying")
        binding?.viewPager?.clearAnimation()
        binding?.viewPager?.removeAllViews()
        binding?.viewPager?.clearOnPageChangeListeners()

        Timber.tag("DASHBOARD_DEBUG").d("Clearing the view pager and its adapter")
        if (isVisible) {
            binding?.headerPanel?.visibility = View.INVISIBLE
            binding?.leftPanel?.visibility = View.INVISIBLE
            lastCarouselPosition = -1
            lastMissionSelected = 1
        }
    }

    /**
     * The search for the mission's next open card starts from the pager's centre position.
     */
    override fun showMission(destinationMissionNumber: CarouselMissions.MissionNumber) {
        updateMissionProgress(getCenterCarouselIndex(), destinationMissionNumber)
    }

    override fun showToast(pathName: String) {
        dashboardPresenter.showToast(pathName)
    }


    /**
     * Swaps the header for the mission-complete panel. The animated form runs only while the left
     * panel is not yet visible, so repeated calls do not replay it; the plain form removes the
     * header and shows the panel and its texts only when showCompleteMessage is set.
     */
    override fun hideMissions(isAnimationEnabled: Boolean, showCompleteMessage: Boolean) {
        binding?.let {
            Timber.d(" hideMissions animationFlag:  $isAnimationEnabled showCompleteMessage: $showCompleteMessage")
            val headerPanel = it.headerPanel
            val footerTextView = it.footerText
            val subtitleTextView = it.subtitleText
            val titleTextView = it.titleText
            val leftPanel = it.leftPanel
            if (isAnimationEnabled) {

                if (leftPanel.visibility != View.VISIBLE) {
                    // Made visible and measured first: UNSPECIFIED specs give the panel a
                    // measuredHeight before any layout pass, and the target positions below depend
                    // on it.
                    leftPanel.visibility = View.VISIBLE

                    //            set panel to measure
                    leftPanel.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // In 600 ms together, the header moves up by its own height, the left panel to
                    // the top, and the bottom panel to 20dp plus the left panel's height.
                    val animatorHeaderUp = ObjectAnimator.ofFloat(
                        headerPanel,
                        View.Y,
                        0f - headerPanel.height
                    )
                    val animatorLeftDown = ObjectAnimator.ofFloat(leftPanel, View.Y, 0f)
                    val bottomPanel = it.bottomPanel
                    val animatorBottomLayoutDown = ObjectAnimator.ofFloat(
                        bottomPanel,
                        View.Y,
                        resources.getDimension(R.dimen.view_20dp) + leftPanel.measuredHeight
                    )

                    val animatorSet1 = AnimatorSet()
                    animatorSet1.duration = 600
                    animatorSet1.playTogether(
                        animatorHeaderUp,
                        animatorLeftDown,
                        animatorBottomLayoutDown
                    )

                    // do another animator set which moves the tile list down.
                    val expandableList = it.expandableList
                    // The list first rises 30 px at the halfway point, reaches the two panels'
                    // combined height at 90%, and ends the extra offset further down, giving a
                    // short wind-up and overshoot.
                    val pvhTransY = PropertyValuesHolder.ofKeyframe(
                        View.Y,
                        Keyframe.ofFloat(0f, expandableList.y),
                        Keyframe.ofFloat(0.5f, expandableList.y - 30f),
                        Keyframe.ofFloat(
                            0.9f,
                            (bottomPanel.measuredHeight + leftPanel.measuredHeight).toFloat()
                        ),
                        Keyframe.ofFloat(
                            1f,
                            resources.getDimension(R.dimen.dashboard_list_extra_offset) +
                                (leftPanel.measuredHeight.toFloat() + bottomPanel.measuredHeight)
                        )
                    )


                    val animatorThirdDown = ObjectAnimator.ofPropertyValuesHolder(
                            expandableList,
                            pvhTransY
                    )
                    // 600 × 1.3 = 780 ms, so the list keeps moving for 180 ms after the panels
                    // stop.
                    animatorThirdDown.duration = (600 * 1.3).toInt().toLong()
                    val animatorSetHeader = AnimatorSet()
                    animatorSetHeader.playTogether(animatorSet1, animatorThirdDown)

                    val scrollView = it.scrollView

                    //            create offscreen state
                    titleTextView.x = 0f - scrollView.width

                    //            create animation
                    val animatorTitleRight = ObjectAnimator.ofFloat(titleTextView, "x", 0f)
                    // The three texts start one scroll-view width off the left edge and slide to x
                    // 0 in 100, 200 and 300 ms, so they land one after another.
                    animatorTitleRight.duration = 100

                    //            create offscreen state
                    subtitleTextView.x = -scrollView.width.toFloat()

                    //            create animation
                    val animatorSubtitleRight =
                        ObjectAnimator.ofFloat(subtitleTextView, "x", 0f)
                    animatorSubtitleRight.duration = 200

                    //            create offscreen state
                    footerTextView.x =
                        -scrollView.width.toFloat()

                    //            create animation
                    val animatorFooterRight = ObjectAnimator.ofFloat(footerTextView, "x", 0f)
                    animatorFooterRight.duration = 300

                    //            play animations together
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        animatorTitleRight,
                        animatorSubtitleRight,
                        animatorFooterRight
                    )

                    //            launch text animation after header
                    val result = AnimatorSet()
                    result.interpolator = AccelerateDecelerateInterpolator()
                    // The texts move only after both header sets have ended; the interpolator is
                    // applied to the whole sequence.
                    result.playSequentially(animatorSetHeader, animatorSet)
                    result.start()
                    result.addListener(HideMissionsAnimatorListener(it, this))
                }
            } else {
                headerPanel.visibility = View.GONE
                if (showCompleteMessage) {
                    leftPanel.visibility = View.VISIBLE
                    titleTextView.alpha = 1f
                    subtitleTextView.alpha = 1f
                    footerTextView.alpha = 1f
                }
            }
        }
    }

    /**
     * For NONE it finds the first open card from destinationIndex and only refreshes that page's
     * swipe state, posted so it runs after the current pass; for a mission it scrolls the pager to
     * that mission's next open card.
     */
    override fun updateMissionProgress(
        destinationIndex: Int,
        destinationMissionNumber: CarouselMissions.MissionNumber
    ) {
        if (destinationMissionNumber === CarouselMissions.MissionNumber.NONE) {
            val centerIndex =
                getNextAvailableDataSetCardIndex(destinationIndex, destinationMissionNumber)
            Handler().post {
                // Maps the data-set index to a pager position in the current lap.
                val currentItem = binding?.viewPager?.currentItem ?: 0
                // Example: 6 cards, currentItem 6003 (wraps to 3) and centerIndex 5 give 5 - 3 +
                // 6003 = 6005, the same lap's page for card 5.
                updateSlidePageDisplay(centerIndex - wrapCarouselIndex(currentItem) + currentItem, true)
            }
        } else {
            val indexOfNextEmptyCardForMission =
                getNextAvailableDataSetCardIndex(destinationIndex, destinationMissionNumber)
            centerCardInCarousel(indexOfNextEmptyCardForMission, true)
        }
    }


    /**
     * Stores the new missions and, when gpDisabled is set, configures the pager, reuses or creates
     * the adapter, restores the position, binds both chest trackers and attaches a fresh
     * page-change listener. With isFix the presenter then checks pending chest unlocks, and a
     * waiting sign-in hides the overlay. With gpDisabled false only the stored data changes.
     */
    override fun getCarouselMissions(
        carouselMissions: CarouselMissions,
        gpDisabled: Boolean,
        isNewDay: Boolean,
        isFix: Boolean,
        multiplierAnimationEnabled: Boolean
    ) {
        this.carouselMissions = carouselMissions
        if (gpDisabled) {
            val missionCards: List<MissionCard> = carouselMissions.carouselCards
            // set up the pager. This must be done before we set up the adapter
            val pageMargin = resources.getDimensionPixelSize(R.dimen.dashboard_page_margin) * 2
            binding?.viewPager?.apply {
                // A negative margin of twice the dimension makes neighbouring pages overlap the
                // centred one.
                this.pageMargin = -pageMargin

                // apply page transformer.
                val transformer = ZoomOutPageTransformer()
                setPageTransformer(true, transformer)

                // carousel item offset limit.
                offscreenPageLimit = 3

                // set the adapter, maintaining the current position
                if (pagerAdapter == null) {
                    Timber.tag("DASHBOARD_DEBUG").d("mPagerAdapter is null ")
                    pagerAdapter = SlidePagerAdapter(childFragmentManager, carouselMissions)
                } else {
                    Timber.tag("DASHBOARD_DEBUG").d("refreshing mPagerAdapter")
                    // Reusing the adapter swaps in the new missions and refreshes its pages
                    // instead of creating a new adapter.
                    pagerAdapter?.missions = carouselMissions
                    pagerAdapter?.notifyDataSetChanged()
                }
                pagerAdapter?.multiplierAnimationEnabled = multiplierAnimationEnabled
                adapter = pagerAdapter

                // reset item index on a new day.
                if (isNewDay) {
                    this@DashboardFragment.lastCarouselPosition = -1
                    this@DashboardFragment.lastMissionSelected = 1
                }

                // set a slower scrolling speed
                val duration = 350 //ms
                Utility.setViewPagerScrollSpeed(this, duration)
                // Restore order: a pending deep-link index wins; with no saved position the first
                // open card from the centre is used; otherwise the saved pager position is
                // restored without animation.
                when {
                    pendingDeepLinkDataSetIndex != -1 -> {
                        centerCardInCarousel(pendingDeepLinkDataSetIndex, false)
                    }
                    else -> {
                        when {
                            this@DashboardFragment.lastCarouselPosition == -1 -> {
                                val defaultMission: CarouselMissions.MissionNumber =
                                    CarouselMissions.MissionNumber.NONE
                                updateMissionProgress(getCenterCarouselIndex(), defaultMission)
                            }

                            else -> {
                                scrollCarouselTo(
                                    this@DashboardFragment.lastCarouselPosition,
                                    false
                                )
                            }
                        }
                    }
                }

                //update action path.
                val centerCard = missionCards[wrapCarouselIndex(currentItem)]
                // The page at the pager's current item, wrapped to a data-set index, supplies the
                // action path and the selected mission.
                notifyActionPathForCard(centerCard)

                this@DashboardFragment.lastMissionSelected = centerCard.relativeMissionByCarousel.value

                // Old listeners are removed first so each load leaves exactly one page-change
                // listener, built with this load's cards and transformer.
                clearOnPageChangeListeners()
                addOnPageChangeListener(
                    DashboardPageChangeListener(
                        this@DashboardFragment,
                        transformer,
                        missionCards
                    )
                )

                // Posted so the swipe state is set after the pager has laid out the page at
                // currentItem.
                post { updateSlidePageDisplay(currentItem, true) }
            }

            // The left tracker shows mission 1 and the right tracker mission 2.
            initChestTracker(binding?.leftChestTracker, carouselMissions.mission1Info)
            initChestTracker(binding?.rightChestTracker, carouselMissions.mission2Info)
            // The trackers' chests and check marks take the missions' state (locked, shown) once the pager has its page.
            binding?.viewPager?.post(ActionCallback(this, carouselMissions, carouselMissions.mission1Info, carouselMissions.mission2Info, 11))
        }

        // Posted on the scroll view, so the presenter's unlock check runs after this pass, with
        // the missions captured now.
        if (isFix) {
            val carousel: CarouselMissions? = this.carouselMissions
            if (carousel != null) {
                val mission1info = carousel.mission1Info
                val mission2info = carousel.mission2Info
                binding?.scrollView?.post {
                    dashboardPresenter.showPendingChestMissionUnlock(
                        carousel,
                        mission1info,
                        mission2info
                    )
                }
            }
        }

        if (isPendingInit) {
            // After onUserSignedIn, the first carousel load hides the activity overlay and clears
            // the flag, so later loads leave the overlay alone.
            mainActivity!!.hideOverlay()
            isPendingInit = false
        }
    }

    /**
     * Folds a pager position into a data-set index with index % card count; -1 is first replaced
     * by the centre position, and without missions the result is 0. Example: 5 cards and position
     * 5007 give 2, and -1 gives 5000 % 5 = 0.
     */
    fun wrapCarouselIndex(index: Int): Int {
        var index = index
        if (index == -1) {
            index = getCenterCarouselIndex()
        }
        var result = 0
        if (carouselMissions != null) {
            result = index % carouselMissions!!.carouselCards.size
        }
        return result
    }

    /**
     * Highlights the grid's first tile; if that tile has no view (list not laid out or scrolled
     * away) nothing is shown. Of the two listener callbacks, the first shows the splash and the
     * second restores touches and the partial bar.
     */
    fun startCoachingLayerSylaNor(isSylaNor: Boolean) {
        val activity = activity ?: return
        val binding = binding ?: return
        val tileView = binding.expandableList.layoutManager?.findViewByPosition(0)
        if (tileView != null) {
            val circleRadius = activity.resources.getDimension(R.dimen.coaching_circle_radius)
            val tileRadius = activity.resources.getDimension(R.dimen.coaching_tile_radius)
            val target = SylaNorTileHighlightTarget(tileView, tileRadius, circleRadius, isSylaNor)
            val coachingLayer = CoachingLayer(activity)
            coachingLayer.closeable = true
            coachingLayer.setTargets(target)
            coachingLayer.setOnCoachingLayerListener(
                { showNoInternet() },
                { setPartialCalvaRaState(this) }
            )
            coachingLayer.start()
            // Kept so resetTimer can dismiss it later.
            this.coachingLayer = coachingLayer
        }
    }

    /**
     * Dismisses any finishing layer, then waits for the pager's next message-loop turn, so the
     * window locations the highlights read come from laid-out views.
     */
    override fun showFirstTimeCoachingLayer() {
        resetTimer()
        binding?.let { internalBinding ->
            internalBinding.viewPager.post {
                showCoachingLayerFirstTime(internalBinding, this)
            }
        }
    }

    override fun smoothScrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * The binding created here is held until onDestroyView nulls it; its root becomes the
     * fragment's view.
     */
    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = FragmentDashboardBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    /**
     * Missing offer fields fall back to defaults: the bundled submit text, white text and border,
     * an empty image URL and path, and a background with alpha 00 so the button has no visible
     * fill. Setting isCancelable false stops back presses and outside touches from closing it.
     */
    override fun showBonusChest(data: BonusChestCardData) {

        val submitButtonText = data.submitButtonText ?: getString(R.string.bonus_chest_submit)
        val submitButtonTextColor = data.submitButtonTextColor ?: "#FFFFFF"
        val submitButtonBackgroundColor = data.submitButtonBackgroundColor ?: "#00ff0000"
        val submitButtonBorderColor = data.submitButtonBorderColor ?: "#FFFFFF"
        val imageUrl = data.backgroundImage ?: ""
        val path = data.submitPath ?: ""

        val animationDurationMillis: Long = 750
        val args = Bundle()

        args.putLong("ALPHA_DURATION", animationDurationMillis)
        args.putString("SUBMIT_TEXT", submitButtonText)
        args.putString("SUBMIT_TEXT_COLOR", submitButtonTextColor)
        args.putString("SUBMIT_BG_COLOR", submitButtonBackgroundColor)
        args.putString("SUBMIT_BORDER_COLOR", submitButtonBorderColor)
        args.putString("IMAGE_URL", imageUrl)
        args.putString("SUBMIT_PATH", path)

        val dialog = DashboardSuperPrizeDialog()
        dialog.arguments = args
        dialog.isCancelable = false
        // Shown through the child fragment manager under a fixed tag, so the dialog belongs to
        // this fragment.
        dialog.show(childFragmentManager, "DASHBOARD_CHEST_DIALOG_TAG")
    }

    override fun onPathCancelled() {}

    /**
     * Reloads content only when the flag is false and the activity reports it can go back; every
     * other combination does nothing. onPathCancelledDialog calls this with false.
     */
    override fun afterBackButtonPress(
        flag: Boolean
    ) {
        Timber.d("afterBackButtonPress isContentPathExecuting: $flag  and isExecutingPath(): " + this.isExecutingPath())
        when {
            !flag && this.isExecutingPath() -> {
                Timber.tag("DASHBOARD_DEBUG").d("afterBackButtonPress called init data")
                this.dashboardPresenter.loadContent()
            }
        }
    }

    /**
     * Handled as a tap on content with no card name, so the path itself is used to look for a
     * card.
     */
    override fun showPopup(
        contentPath: String, contentType: String
    ) {
        this.showNotification(contentPath, contentType, null)
    }

    /**
     * Dismisses the coaching layer only when it reports it is finishing; a layer still showing
     * stays up.
     */
    override fun resetTimer() {
        coachingLayer?.let {
            if (it.finishing) it.dismiss()
        }
    }

    /**
     * Posts the init runnable, with argument 0, to the top bar so it runs after the bar's pending
     * work, while the activity's subscreen is shown at once.
     */
    override fun showTutorial() {
        binding?.calvaRaBarTop?.post(
            DashboardInitRunnable(this, 0)
        )
        mainActivity?.showSubscreen()
    }

    /**
     * Reconfigures the slots tile's countdown clock with the new data; nothing happens while no
     * holder is set.
     */
    override fun showSlotTile(slotsTileData: SlotsTileData) {
        slotsTileHolder?.let {
            it.binding.countdownClock.configure(
                SlotsClockCountdownConfiguration(
                    slotsTileData,
                    this@DashboardFragment
                )
            )
        }
    }

    /**
     * Builds the tile adapter at once but sets it and a two-column grid on the list in a post, so
     * both are applied together on the list's next message-loop turn. The span lookup gets the
     * same items and link map, and decides each tile's column span.
     */
    override fun initScreenTiles(
        pathItems: ArrayList<PathItem>,
        linkMap: Map<String?, Content?>?,
        cardImgsMap: HashMap<*, *>,
        multiplierRequest: String?,
        slotsTileData: SlotsTileData
    ) {
        val callback = DashboardCallbacks(this, 0)
        tilesAdapter = GridScreenTilesAdapterRV(
            pathItems,
            linkMap,
            cardImgsMap,
            multiplierRequest,
            callback,
            SlotsClockCountdownConfiguration(slotsTileData, this)
        )
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = ScreenTileSpanSizeLookup(pathItems, linkMap)
        binding?.expandableList?.post {
            binding?.expandableList?.layoutManager = layoutManager
            binding?.expandableList?.adapter = tilesAdapter
        }
    }

    /**
     * Always disables the drawer first, even for an empty path. A non-empty path is matched to a
     * carousel card by name (the card name, or the path when none is given); the last matching
     * card wins, and with no match null goes to the presenter with the path and type.
     */
    override fun showNotification(
        contentPath: String?,
        contentType: String,
        cardName: String?
    ) {
        mainActivity?.setDrawerEnabled(false)
        if (!contentPath.isNullOrEmpty()) {
            var cName = cardName ?: contentPath
            var isCarouselEmpty = false
            carouselMissions?.let {
                if (it.carouselCards != null && it.carouselCards.size == 0
                ) {
                    isCarouselEmpty = true
                }
            }
            var foundCard: MissionCard? = null
            if (!isCarouselEmpty) {
                carouselMissions?.let { missions ->
                    for (card in missions.carouselCards) {
                        if (card.name == cName) {
                            foundCard = card
                        }
                    }
                }
            }
            dashboardPresenter.onMissionCardTapped(foundCard, contentPath, contentType)
        }
    }


    /**
     * Half of card count × 2000, so 6 cards give 6000, which wraps to card 0 and leaves thousands
     * of positions to swipe either way. Without missions it is -1.
     */
    fun getCenterCarouselIndex(): Int {
        var centerIndex = -1
        carouselMissions?.let {
            centerIndex = it.carouselCards.size * 2000 / 2
        }
        return centerIndex
    }

    /**
     * Re-initialises data only while a path is executing, as judged by the activity's back state;
     * otherwise the error is just logged.
     */
    override fun onErrorNotified() {
        Timber.d("Notified of error from MainActivityEvents, checking flag...")
        if (isExecutingPath()) {
            Timber.d("Notified of error from MainActivityEvents, flag isExecutingPath is true, so forcing the initData")
            mainActivity?.setDrawerEnabled(false)
            Timber.d("Initializing Data.")
            dashboardPresenter.initData(false)
        }
    }

    /**
     * A promo link outranks special, which outranks the plain automatic scenario. The presenter is
     * told of the opening before launchCalvaRaDialog, which can still decline while its gate is
     * closed; the promo flag becomes its secondChest argument.
     */
    override fun autoOpenCalvaRa(isPromoLink: Boolean, isSpecial: Boolean) {
        val scenario = if (isPromoLink) {
            OpenCalvaRaSwivelScenario.PROMO_LINK
        } else if (isSpecial) {
            OpenCalvaRaSwivelScenario.AUTOMATIC_SPECIAL
        } else {
            OpenCalvaRaSwivelScenario.AUTOMATIC
        }
        dashboardPresenter.openCalvaRa(scenario)
        launchCalvaRaDialog(isPromoLink, true)
    }

    /**
     * Returns the pager's current position, or 0 without a pager.
     */
    override fun getEventEnabled(): Int {
        return binding?.viewPager?.currentItem ?: 0
    }

    /**
     * True only while a carousel adapter exists.
     */
    override fun isV1Enabled(): Boolean {
        return pagerAdapter != null
    }

    /**
     * Replaces any open bonus dialog with one for this reward. A null reward is handled separately
     * in the callbacks: cancelling or rejecting it navigates to index 3, and the logged offer
     * carries the null flag. Cancel and result both reopen the gate for launchCalvaRaDialog.
     */
    override fun enableCalvaRa(reward: Reward?) {
        calvaRaBonusDialog?.let {
            it.dismissDialog(true)
            removeLifeCycleView(it)
        }

        calvaRaBonusDialog = CalvaRaBonusDialog(
            activity, reward,
            object : CalvaRaBonusDialog.Listener {
                override fun onCancelled() {
                    Timber.tag("QUEUE_MANAGER").d("onDismissAnimationFinished!!! updating the contentPath")
                    if (reward == null) {
                        dashboardPresenter.navigateToIndex(3)
                    }
                    canShowCalvaRa = true
                }

                override fun onClosed() {
                    binding?.calvaRaBarTop?.animateRotation(true)
                }

                override fun onDismissedByUser() {
                    binding?.calvaRaBarTop?.animateRotation(false)
                }

                // Restores the bar the opening faded out and leaves the shown chest image turned
                // to -360 degrees about a point below it; a result that was not rejected reports
                // the forced close with whether a reward existed.
                override fun onResult(rejected: Boolean) {
                    Timber.tag("QUEUE_MANAGER").d("onForceClose!!! rejected: %s", rejected)
                    binding?.calvaRaBarTop?.let {
                        val wrapperBinding = it.binding
                        wrapperBinding.calvaRaBar.alpha = 1f
                        // The ticket (the entries count) the opening faded out shows again.
                        wrapperBinding.calvaRaBar.binding.ticket.alpha = 1f
                        val buttonBinding =
                            wrapperBinding.calvaRaBar.binding.button.binding
                        // Spin whichever chest image is currently shown.
                        val chestView: View = if (buttonBinding.imageViewCalvaRaBox.alpha == 1f) {
                            buttonBinding.imageViewCalvaRaBox
                        } else {
                            buttonBinding.ivBottomBarButtonCalvaRaLock
                        }
                        // pivotY at 1.2 × height puts the turning point below the view: for a 100
                        // px view, 120 px down.
                        chestView.pivotY = chestView.height * 1.2f
                        chestView.rotation = -360f
                    }
                    canShowCalvaRa = true

                    when {
                        !rejected -> {
                            dashboardPresenter.onBonusDialogForceClosed(reward != null)
                        }

                        else -> {
                            if (reward == null) {
                                dashboardPresenter.navigateToIndex(3)
                            }
                        }
                    }
                }
            })

        // Shown, then the offer is logged with whether the reward was null, then the dialog is
        // registered as a lifecycle view.
        calvaRaBonusDialog!!.showDialog()
        dashboardPresenter.onLogCalvaRaBonusOffer(reward == null)
        addLifeCycleView(calvaRaBonusDialog)
    }

    /**
     * Refreshes the carousel pages; without an adapter nothing happens.
     */
    override fun showDailyBonus() {
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Locks the screen: a finishing coaching layer is dismissed, touches on scroll view and pager
     * are blocked, the bar is hidden and the splash shown. Then a new global-layout listener
     * carrying the state is added to the tile list.
     */
    override fun setRefreshing(state: Boolean) {
        resetTimer()
        setNoneCalvaRaState(this)

        binding?.apply {
            layoutListener = DashboardLayoutListener(this, this@DashboardFragment, state)
            expandableList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)
        }
    }

    override fun hideLoading() {
        // Asks the top bar's presenter to check pre-banked entries; without a binding no check is
        // made.
        binding?.calvaRaBarTop?.mPresenter?.checkPreBankCalvaRaEntries()
    }

    /**
     * Shows the bottom bar and closes the progress dialog if one exists.
     */
    override fun showContent() {
        mainActivity?.showBottomBar()
        progressDialog?.dismiss()
    }

    override fun showErrorDialog(errorCode: Int) {
        // fragmentError may return null and its popup may be null; in either case nothing is
        // shown.
        val errorWrapper = fragmentError(resourceHandler, errorCode)
        errorWrapper?.let { e ->
            e.popup?.let { popup ->
                popup.show()
            }
        }
    }

    /**
     * Only shows the progress dialog; dismissDialogs, onPathStarted, onPathCompleted,
     * stopActionLoading and setBonusVisible(false) close it.
     */
    override fun clearCards() {
        progressDialog?.show()
    }

    override fun dismissDialogs() {
        // Closes the progress dialog that clearCards opened when the reload began.
        progressDialog?.dismiss()
    }

    /**
     * Shows the message for msgId in a popup that cannot be cancelled and hides its close button;
     * without a context nothing appears.
     */
    override fun showBadgeCount(msgId: Int) {
        val message = resourceHandler.getErrorMessage(msgId)
        context?.let { c ->
            val popup = PopupGeneric(c, message)
            popup.setIconResource(R.drawable.ic_popup_error)
            popup.setCancelable(false)
            popup.isCloseButtonHidden = true
            popup.show()
        }
    }

    override fun onPathCancelledDialog() {
        afterBackButtonPress(false)
    }

    /**
     * The fragment component comes from the activity component's injector; setComponent then
     * injects this fragment with it.
     */
    override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.getFragmentInjector()
    }

    /**
     * Shows the activity's splash; setNoneCalvaRaState and the grid coaching layer call it too.
     */
    override fun showNoInternet() {
        mainActivity?.showSplash()
    }

    /**
     * Showing the bell also gives it a click listener with argument 2; hiding only takes it out of
     * layout, and the listener stays set.
     */
    override fun setTutorialVisible(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                binding?.dailyCashSharedBellIV?.setOnClickListener(
                    DashboardPageClickListener(this, 2))
                binding?.dailyCashSharedBellIV?.visibility = View.VISIBLE
            }
            false -> binding?.dailyCashSharedBellIV?.visibility = View.GONE
        }

    }

    override fun showCoachingEvent(ec: CoachingLayerService.EventCase?) {
        this.pendingEventCase = ec
    }

    /**
     * The flag goes straight through, so true enables the drawer.
     */
    override fun setDrawerLockMode(isCalvaRa: Boolean) {
        this.mainActivity?.setDrawerEnabled(isCalvaRa)
    }

    /**
     * Like showErrorDialog, but the popup carries an option label that runs the callback.
     */
    override fun showActionDialog(errorCode: Int, optionLabel: String, callback: () -> Unit) {
        val errorWrapper = fragmentErrorWithOption(
            resourceHandler, errorCode,
            optionLabel, callback
        )

        errorWrapper?.let { e ->
            e.popup?.let { popup ->
                popup.show()
            }
        }
    }

    /**
     * Null until injection, since reading the lateinit presenter before then would throw.
     */
    override fun getPresenter(): Presenter<DashboardView>? {
        return if (this::dashboardPresenter.isInitialized) dashboardPresenter else null
    }

    /**
     * Tells the activity that the session expired.
     */
    override fun notifyRefreshCompleted() {
        Timber.d("notifyRefreshCompleted")
        mainActivity?.onSessionExpired()
    }

    /**
     * Builds a fresh bell animator on the shared bell view, starts one wiggle with the bell sound
     * and keeps it in animators; without a binding dailyCashBellAnimator becomes null, so
     * wiggleBell then does nothing.
     */
    override fun scrollToTop() {
        // Set up bell animator.
        dailyCashBellAnimator =
            binding?.let {
                DailyCashBellAnimator(it.dailyCashSharedBellIV, mSoundPlayer).apply {
                    val animator = DailyCashBellAnimator.animate(
                        this,
                        1100L,
                        -15f,
                        10f,
                        0f,
                        false,
                        R.raw.dashboard_bell_ring
                    )
                    animators?.add(animator)
                }
            }
    }

    /**
     * Reports the loaded-dashboard state to the activity.
     */
    override fun startAnimation() {
        mainActivity?.showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    override fun onPathMessage(pathName: String) {}
    /**
     * Requests the bar's pending messages, then shows the slots button.
     */
    override fun openSlots() {
        binding?.calvaRaBarTop?.let {
            it.mPresenter.onPendingMessagesRequest()
            it.binding.calvaRaBar.binding.slotsButton.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the flag for state saving. Enabling shows the bar partly, wires its button to open
     * the dialog manually, turns sound on only when there is a bonus, and pads the footer to the
     * bar's height so content can scroll clear of it; disabling only hides the bar.
     */
    override fun enableCalvaRaBar(isChestEnabled: Boolean) {
        mIsCalvaRaEnabled = isChestEnabled
        if (isChestEnabled) {
            // show chest buttons
            binding?.calvaRaBarTop?.binding?.calvaRaBar?.scrollToVisibility(
                CalvaRaBarView.Visibility.PARTIAL
            )
            binding?.calvaRaBarTop?.setOnButtonClickListener {
                dashboardPresenter.openCalvaRa(OpenCalvaRaSwivelScenario.MANUALLY)
                launchCalvaRaDialog(false, false)
            }

            // Set up bonus state and sound.
            binding?.calvaRaBarTop?.apply {
                val player = mSoundPlayer
                val calvaRaBar = this.binding.calvaRaBar
                calvaRaBar.soundPlayer = player
                calvaRaBar.soundEnabled = hasBonus
            }
            val heightToApply =
                if (binding != null && binding?.calvaRaBarTop != null) binding?.calvaRaBarTop!!.getBarHeight() else 0
            // Width 0 with the bar's height; with no bar the footer height is 0.
            binding?.footerView?.layoutParams = LinearLayout.LayoutParams(0, heightToApply)
        } else {
            // hide chest buttons
            binding?.calvaRaBarTop?.binding?.calvaRaBar?.scrollToVisibility(
                CalvaRaBarView.Visibility.NONE
            )
        }
    }

    override fun showIneligibleMessage() {}

    override fun getMvpView(): DashboardView {
        return dashboardView
    }

    /**
     * Same test as isExecutingPath.
     */
    override fun isChestVisible(): Boolean {
        return isExecutingPath()
    }

    /**
     * True only while attached, not being removed, and the activity exists and is not finishing;
     * requireActivity is reached only after the null check.
     */
    override fun isCarouselLoaded(): Boolean {
        return !(!isAdded || isRemoving || activity == null || requireActivity().isFinishing)
    }

    /**
     * Shows the header at the top and removes the mission-complete panel, the reverse of
     * hideMissions.
     */
    override fun showPrizes() {
        binding?.headerPanel?.visibility = View.VISIBLE
        binding?.headerPanel?.y = 0f
        binding?.leftPanel?.visibility = View.GONE
    }

    /**
     * Setup runs in order: lifecycle views and sounds, observer registration, one-shot argument
     * flags, chest-bar state, focus, then the data load when no path is executing. The binding
     * must exist here, as the !! uses require.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        addLifeCycleView(binding!!.calvaRaBarTop)
        addLifeCycleView(binding!!.leftChestTracker.sparklesAnimationView)
        addLifeCycleView(binding!!.rightChestTracker.sparklesAnimationView)
        mSoundPlayer.loadSoundsQuietly(stringResIds)

        Timber.tag("DASHBOARD_DEBUG").d("onActivityCreated !")

        // register the time event observers.
        this.timerManager?.let { manager ->
            this.midnightObserver?.let { manager.registerObserver(it) }
            this.appLoadObserver?.let { manager.registerObserver(it) }
            this.uiRefreshObserver?.let { manager.registerObserver(it) }
            this.appIdObserver?.let { manager.registerObserver(it) }
        }

        // Each flag is removed once read, so a recreated fragment does not act on it again.
        arguments?.apply {
            if (getBoolean("BUNDLE_FORCE_REFRESH", false)) {
                remove("BUNDLE_FORCE_REFRESH")
                mainActivity?.setDrawerEnabled(false)
            }

            if (getBoolean("BUNDLE_PASSWORD_SET_UP_IN_PROGRESS", false)) {
                remove("BUNDLE_PASSWORD_SET_UP_IN_PROGRESS")
                dashboardPresenter.setRefreshing(true)
            }
        }

        // Applies the flag Icepick restored, or false on a first start.
        enableCalvaRaBar(mIsCalvaRaEnabled)

        binding!!.rightPanel.requestFocus()

        // While a path is executing the load is skipped; afterBackButtonPress and onErrorNotified
        // load content later.
        if (!isExecutingPath()) {
            Timber.tag("DASHBOARD_DEBUG").d("onActivityCreated called init data")
            Timber.d("Initializing Data.")
            dashboardPresenter.initData(false)
        }
    }

    /**
     * Both casts must succeed, the activity as MainActivityI and the context as
     * EventsTimerManager; a failed cast is rethrown with a message naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {

            mainActivity = activity as MainActivityI
            timerManager = context as EventsTimerManager
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement Main Activity Interface and Time Event Observer Subscriber"
            )
        }
    }

    /**
     * Only builds the four time-event observers: midnight runs showTutorial, app-load expiry
     * hideLoading and UI refresh onRetry on the presenter. They are registered in
     * onActivityCreated and unregistered in onDestroyView, so a recreated view registers the same
     * objects again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        midnightObserver = TimeEventObserverImpl(
            TimeEvent.MIDNIGHT,
            "Dashboard Fragment"
        ) {
            dashboardPresenter.showTutorial()
        }

        appLoadObserver = TimeEventObserverImpl(
            TimeEvent.APP_LOAD_MANAGER_EXPIRED,
            "Dashboard Fragment"
        ) {
            dashboardPresenter.hideLoading()
        }

        uiRefreshObserver = TimeEventObserverImpl(
            TimeEvent.UI_REFRESH,
            "Dashboard Fragment"
        ) {
            dashboardPresenter.onRetry()
        }

        // The app-load id's hourly expiry: the dashboard reloads with a fresh app load, as when the app load expires.
        appIdObserver = TimeEventObserverImpl(
            TimeEvent.APP_ID_EXPIRED,
            "Dashboard Fragment"
        ) {
            dashboardPresenter.hideLoading()
        }
    }

    /**
     * Releases what outlives the view: sounds if the player was injected, the progress dialog,
     * both chest dialogs and their lifecycle registrations, the sparkles, pager fragments and the
     * animator list. binding is normally null here after onDestroyView, so the sparkle calls then
     * pass null.
     */
    override fun onDestroy() {
        Timber.tag("DASHBOARD_DEBUG").d(" Destroying dashboard fragment!")
        super.onDestroy()
        if (this::mSoundPlayer.isInitialized) {
            mSoundPlayer.unloadSounds(stringResIds)
        }
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        calvaRaDialog?.let {
            it.dismissDialog(true)
            removeLifeCycleView(it)
        }

        calvaRaBonusDialog?.let {
            it.dismissDialog(true)
            removeLifeCycleView(it)
        }

        // Sparkles.
        removeLifeCycleView(binding?.leftChestTracker?.sparklesAnimationView)
        removeLifeCycleView(binding?.rightChestTracker?.sparklesAnimationView)

        clearSlidePagerAdapter()

        animators?.clear()
    }

    /**
     * Undoes view-bound state: pager fragments, observer registrations, both pending runnables,
     * tile holder, pending chest and tile adapter, then the binding; the bell animator's callbacks
     * are cancelled last.
     */
    override fun onDestroyView() {
        Timber.tag("DASHBOARD_DEBUG").d("onDestroyView for dashboard fragment!")
        super.onDestroyView()
        clearSlidePagerAdapter()

        // Disconnect from time event manager.
        this.timerManager?.let { manager ->
            this.midnightObserver?.let {
                manager.unregisterObserver(it)
            }
            this.appLoadObserver?.let {
                manager.unregisterObserver(it)
            }
            this.uiRefreshObserver?.let {
                manager.unregisterObserver(it)
            }
            this.appIdObserver?.let {
                manager.unregisterObserver(it)
            }
        }

        this.delayedRunnable?.let {
            this.delayHandler?.removeCallbacks(it)
        }
        this.delayHandler = null
        this.delayedRunnable = null

        pendingRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
        }
        handler = null
        pendingRunnable = null
        slotsTileHolder = null
        chestToUnlock = null
        tilesAdapter = null
        binding = null

        dailyCashBellAnimator?.cancelPendingCallbacks()
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("DASHBOARD_DEBUG").d("On Pause")
        dashboardPresenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("DASHBOARD_DEBUG").d("On Resume")
        // After resuming the presenter, the pending-unlock chest stays hidden until hideProgress
        // shows it.
        dashboardPresenter.onResume()

        // Hide the chest view of a pending unlock.
        chestToUnlock?.let { unlock ->
            unlock.chestTracker?.setChestViewVisibility(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.tag("DASHBOARD_DEBUG").d("on Save Instance State")
    }

    /**
     * Banner and header images get the same listener class, with arguments 0 and 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bannerImage?.setOnClickListener(DashboardPageClickListener(this, 0))
        binding?.headerImage?.setOnClickListener(DashboardPageClickListener(this, 1))
    }

    /**
     * Builds one text image segment with the user name uppercased plus an exclamation mark and
     * runs the activity's carousel animation with it. On start an init runnable is set for 3000 ms
     * before the end; on end the presenter refreshes and the login screen is shown.
     */
    override fun showDialog(
        transitionAnimationName: String,
        userName: String
    ) {
        // Setup single, long string item with the dialog.
        val segmentList: ArrayList<ImageInfo> = ArrayList<ImageInfo>()
        // Locale.ROOT keeps the uppercasing the same whatever the device language, so "i" becomes
        // "I" even under a Turkish locale.
        val uppercaseUserName = userName.uppercase(Locale.ROOT)
        val uppercaseUserNameExclaimation = "$uppercaseUserName!"
        val userNameHex = getString(R.string.fonts_roboto_regular)
        val userNameAnimSegment =
            ImageInfo(
                arrayListOf(uppercaseUserNameExclaimation),
                com.ironsource.sdk.mediation.R.color.white, 115F, userNameHex, "Username_txt.png",
                692, 136, 0F, null, Bitmap.Config.ARGB_8888, 1f
            )

        segmentList.add(userNameAnimSegment)

        mainActivity?.startCarousel(transitionAnimationName, segmentList,
            object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    delayHandler = Handler()
                    delayedRunnable = DashboardInitRunnable(this@DashboardFragment, 1)
                    // Example: a 10000 ms animation runs the runnable at 7000 ms; a duration under
                    // 3000 ms gives a negative delay, which the handler runs as soon as possible.
                    delayHandler?.postDelayed(
                        delayedRunnable!!,
                        animation.duration - 3000
                    )
                }

                override fun onAnimationEnd(animation: Animator) {
                    dashboardPresenter.refresh()
                    mainActivity?.showLoginScreen()
                }
            })
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectDashboardFragment(this)
    }

    /**
     * Rebinds the pending chest's tracker with a zero count and the glow flag, shows its chest
     * again, and clears chestToUnlock; with nothing pending it only clears.
     */
    override fun hideProgress() {
        chestToUnlock?.let { unlock ->
            unlock.chestTracker?.bindChestTrackerData(
                DashboardChestTracker.ChestTrackerData(0, unlock.globalMissionId, true)
            )
            chestToUnlock?.chestTracker?.setChestViewVisibility(true)
        }
        chestToUnlock = null
    }

    override fun navigateTo(link: String) {
        dashboardPresenter.openWebPage(link)
    }

    /**
     * Reports whether the fragment is visible.
     */
    override fun hasPendingEvents(): Boolean {
        return isVisible
    }

    /**
     * Returns a data-set index. For NONE it walks every card once from destinationIndex, wrapping,
     * and returns the first with status 1, 2 or 101. For a mission it treats each mission's
     * progress as that mission's card count, with mission 1's cards first, and searches only that
     * block. With no match, or on any exception, it falls back to the current page's card.
     */
    fun getNextAvailableDataSetCardIndex(
        destinationIndex: Int,
        destinationMissionNumber: CarouselMissions.MissionNumber
    ): Int {
        var startIndex = destinationIndex
        try {
            if (destinationMissionNumber === CarouselMissions.MissionNumber.NONE) {
                // Wheel through the current set of cards and find the first open one.
                val cards = carouselMissions!!.carouselCards
                for (i in 0 until cards.size) {
                    val index = wrapCarouselIndex(startIndex + i)
                    val status = cards[index].status
                    if (status == 1 || status == 2 || status == 101) {
                        return index
                    }
                }
            } else {
                // These progress values serve below as the card counts of the two mission blocks.
                var mission1CompletedProgressIndex = carouselMissions!!.mission1Info.progress
                val mission2CompletedProgressIndex = carouselMissions!!.mission2Info.progress
                val lookInCards = carouselMissions?.carouselCards?.isNotEmpty() == true
                if (lookInCards) {
                    val allCompletedMissionsIndex =
                        mission1CompletedProgressIndex + mission2CompletedProgressIndex
                    val missionCards = carouselMissions!!.carouselCards
                    val currentItem = binding?.viewPager?.currentItem ?: 0
                    val lastCardStartMissionNumber =
                        missionCards[wrapCarouselIndex(currentItem)].relativeMissionByCarousel

                    val currentItem1 = binding?.viewPager?.currentItem ?: 0
                    // Pager position where the current lap begins: 5002 with 5 cards gives 5000.
                    val lastCardStartIndex = currentItem1 - wrapCarouselIndex(currentItem1)

                    // The number of loops around the carousel to reach the last start card.
                    var numberOfTimesToLook =
                        lastCardStartIndex / carouselMissions!!.carouselCards.size + 1

                    // Mission 1 cards come first in the set, mission 2 cards follow them.
                    val missionStartCardIndex: Int
                    if (destinationMissionNumber === CarouselMissions.MissionNumber.MISSION1) {
                        // When the centred card belongs to the other mission, the counter drops
                        // back to the current lap and the search starts at the target block's
                        // start in it (lap × size plus the block offset).
                        if (lastCardStartMissionNumber === CarouselMissions.MissionNumber.MISSION2) {
                            val size = carouselMissions!!.carouselCards.size
                            numberOfTimesToLook--
                            startIndex = numberOfTimesToLook * size + 0
                        }
                        missionStartCardIndex = 0
                    } else {
                        if (lastCardStartMissionNumber === CarouselMissions.MissionNumber.MISSION1) {
                            val size = carouselMissions!!.carouselCards.size
                            numberOfTimesToLook--
                            startIndex = numberOfTimesToLook * size + mission1CompletedProgressIndex
                        }
                        // Mission 2's block starts after mission 1's cards; the reused variable
                        // now holds mission 2's count.
                        missionStartCardIndex = mission1CompletedProgressIndex
                        mission1CompletedProgressIndex = mission2CompletedProgressIndex
                    }

                    val missionCardCount = mission1CompletedProgressIndex
                    // Loop forward within the mission's cards to find the first one that's available.
                    for (i in 0 until missionCardCount) {
                        // Example: progress 3 and 2, 5 cards, pager at 5002 on a mission 1 card,
                        // target mission 2: startIndex becomes 1000 × 5 + 3 = 5003, and i = 0 and
                        // 1 give 5000 % 5 % 2 + 3 = 3 and 5001 % 5 % 2 + 3 = 4.
                        val cardIndex =
                            (startIndex + i - missionStartCardIndex) % allCompletedMissionsIndex % missionCardCount + missionStartCardIndex
                        val status = carouselMissions!!.carouselCards[cardIndex].status
                        if (status == 1 || status == 2 || status == 101) {
                            Timber.d("Going to index: %s", cardIndex)
                            return cardIndex
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error in getNextAvailableDataSetCardIndex(mission)!")
        }
        // Fallback: the card under the pager's current position, or card 0 without a pager or
        // missions.
        return wrapCarouselIndex(binding?.viewPager?.currentItem ?: 0)
    }

    /**
     * Scrolls so the given data-set index sits in the current lap: -1 is ignored, an out-of-range
     * index becomes INITIAL_INDEX, and a pager still at position INITIAL_INDEX is treated as being
     * at the centre. Errors are logged rather than thrown.
     */
    fun centerCardInCarousel(dataSetIndex: Int, smoothScroll: Boolean) {
        if (dataSetIndex == -1) {
            return
        }
        try {
            var index = dataSetIndex
            if (index < 0 || index >= carouselMissions!!.carouselCards.size) {
                index = INITIAL_INDEX
            }
            var centerIndex = binding?.viewPager?.currentItem ?: 0
            if (centerIndex == INITIAL_INDEX) {
                centerIndex = getCenterCarouselIndex()
            }
            // Example: 6 cards, pager at 6003, index 5: 5 - 3 + 6003 = 6005; at position 0 the
            // centre 6000 is used, so 5 - 0 + 6000 = 6005 as well.
            scrollCarouselTo(index - wrapCarouselIndex(centerIndex) + centerIndex, smoothScroll)
        } catch (e: Exception) {
            Timber.e(e, "Error in centerCardInCarousel()!")
        }
    }

    /**
     * Uses the activity's back-navigation state; no activity means false.
     */
    fun isExecutingPath(): Boolean {
        return mainActivity?.canGoBack() ?: false
    }

    /**
     * Only the top bar's enabled state changes.
     */
    override fun setButtonsEnabled(isEnabled: Boolean, isSilverRegButton: Boolean) {
        binding?.calvaRaBarTop?.isEnabled = isEnabled
    }

    /**
     * Applies to the page at the centre position, which is not necessarily the current item.
     */
    override fun setSwipeEnabled(isEnabled: Boolean, animateTransition: Boolean) {
        updateSlidePageDisplay(getCenterCarouselIndex(), isEnabled)
    }

    override fun showError(message: String) {
        showToast(message)
    }

    override fun onRefresh() {
        dashboardPresenter.refresh()
    }

    override fun isSignedIn(): Boolean {
        return mainActivity?.isUserLoggedIn() ?: false
    }

    /**
     * The adapter's page count, or 0 without an adapter.
     */
    override fun getBonusCount(): Int {
        return pagerAdapter?.count ?: 0
    }

    override fun hideCarousel() {
        binding?.pagerContainer?.visibility = View.GONE
    }

    /**
     * Shows or dismisses the progress dialog.
     */
    override fun setBonusVisible(isVisible: Boolean) {
        if (isVisible) progressDialog?.show() else progressDialog?.dismiss()
    }

    override fun onBackPressed() {
        dashboardPresenter.onBack()
    }

    /**
     * Opens or closes the launchCalvaRaDialog gate directly.
     */
    override fun setEventEnabled(enabled: Boolean) {
        canShowCalvaRa = enabled
    }

    /** The presenter calls it on an action's error (ACTION_ERROR): the path has ended, its loader goes. */
    override fun onPathStarted() {
        progressDialog?.dismiss()
    }

    override fun onPathCompleted() {
        progressDialog?.dismiss()
    }

    /**
     * True whenever the header is not VISIBLE, including when there is no binding.
     */
    override val isLoadingViewVisible: Boolean
        get() = binding?.headerPanel?.visibility != View.VISIBLE

    /**
     * Logs the animation name and has the presenter reload the carousel.
     */
    override fun showCarouselTransition(carouselTransition: CarouselTransition) {
        Timber.d("Carousel transition %s", carouselTransition.animationName)
        dashboardPresenter.reloadCarousel(true)
    }

    /**
     * Same as hideProgress: the pending chest is shown and cleared.
     */
    override fun onChestUnlocked() {
        hideProgress()
    }

    override fun checkCalvaRaNotifications() {
        // The queue's grand prize notifications play on the bar as its pending messages; their end (or none to
        // play) moves the queue on.
        binding?.calvaRaBarTop?.let {
            it.prepareAsyncAnimation()
            it.mPresenter.onPendingMessagesRequest()
        }
    }

    /**
     * Shows the header at the top, as showPrizes does, but leaves the left panel alone.
     */
    override fun refreshHeader() {
        binding?.headerPanel?.visibility = View.VISIBLE
        binding?.headerPanel?.y = 0f
    }

    /**
     * Only sets the flag; the overlay is hidden at the next getCarouselMissions.
     */
    override fun onUserSignedIn() {
        isPendingInit = true
    }

    override fun onUserSignedOut() {
        isDataLoaded = false
    }

    /**
     * Reuses the animator from scrollToTop; before that call, or when it had no binding, nothing
     * wiggles.
     */
    override fun wiggleBell() {
        dailyCashBellAnimator?.let {
            animators?.add(DailyCashBellAnimator.animate(it, 1100L, -15f, 10f, 0f, false, R.raw.dashboard_bell_ring))
        }
    }

    override fun stopActionLoading() {
        progressDialog?.dismiss()
    }

    /**
     * Prepares the bar's async animation, then has its presenter refresh content.
     */
    override fun showEmptyState() {
        binding?.calvaRaBarTop?.let {
            it.prepareAsyncAnimation()
            it.mPresenter.refreshContent()
        }
    }

    /**
     * canShowCalvaRa stops a second launch until a dialog callback sets it back to true.
     */
    fun launchCalvaRaDialog(secondChest: Boolean, isAutomatic: Boolean) {
        if (mainActivity == null || !canShowCalvaRa) {
            return
        }
        canShowCalvaRa = false
        Timber.tag("QUEUE_MANAGER").d("launchCalvaRaDialog!!")

        // Any open dialog is dismissed and unregistered before the new one replaces it, so at most
        // one is tracked.
        calvaRaDialog?.let {
            it.dismissDialog(true)
            removeLifeCycleView(it)
        }

        val callbacks = CalvaRaDialogListener(
            this,
            isAutomatic,
            secondChest
        )

        calvaRaDialog = CalvaRaDialog(
            activity,
            callbacks
        )

        calvaRaDialog!!.showDialog()
        addLifeCycleView(calvaRaDialog)
    }

    /**
     * Lays out one check mark per card status across the fragment view's width (0 before layout),
     * binds the total cards and progress text, and makes a locked chest clickable; the glow
     * follows isBonusAvailable. A null tracker is skipped.
     */
    fun initChestTracker(
        chestTracker: DashboardChestTracker?,
        missionInfo: MissionInfo
    ) {
        val chestSize = view?.width?.toFloat() ?: 0f
        val isChestGlowing = missionInfo.isBonusAvailable
        chestTracker?.let {
            it.checkMarksContainerView.layoutCheckMarks(
                missionInfo.cardStatuses.size,
                chestSize,
                isChestGlowing
            )
        }
        chestTracker?.bindChestTrackerData(
            DashboardChestTracker.ChestTrackerData(
                missionInfo.totalCards,
                missionInfo.progressText, isChestGlowing
            )
        )
        chestTracker?.dashboardChest?.setOnLockedChestClickListener(
            ChestTrackerClickAction(missionInfo, this)
        )
    }

    /**
     * Built on first use from the application's analytics manager; reading it needs an attached
     * activity.
     */
    override val analytics: DashboardScreenAnalytics by lazy {
        DashboardScreenAnalytics(
            DashboardAnalytics((requireActivity().application as PCHApp).appComponent.getAnalyticsManager())
        )
    }

    /**
     * The card's start is logged with its properties (mission id, position, name, type) and its
     * path, the card's name, runs as its tile runs it.
     */
    override fun onSlideClicked(
        status: Int,
        cardName: String,
        imageCarousel: String?,
        globalMissionId: String,
        relativePosition: Int,
        contentType: String,
        carouselImage: ImageView
    ) {
        dashboardPresenter.logCardEvent(
            HubLogServiceImpl.EventTypes.CAROUSEL_CARD_START,
            CardProperties(globalMissionId, relativePosition, cardName, contentType),
            cardName,
            contentType
        )
        // The card's button opens the card's content as that content's tile does.
        dashboardPresenter.onTileActionClick(relativePosition, cardName)
    }

    /**
     * Mission id and tracker of the chest awaiting unlock; with a null tracker, hiding and showing
     * do nothing.
     */
    data class ChestToUnlock(
        val globalMissionId: String,
        val chestTracker: DashboardChestTracker?
    )

    companion object {
        /**
         * Serves as the fallback data-set index for an out-of-range index and as the pager
         * position that centerCardInCarousel treats as not yet placed.
         */
        const val INITIAL_INDEX = 0

        /**
         * For a completed mission, highlights the centred card, the tracker's chest, its check
         * marks and its locked label; without an activity nothing starts.
         */
        fun showCoachingLayerMission(
            fragment: DashboardFragment,
            binding: FragmentDashboardBinding,
            chestTracker: DashboardChestTracker,
            missionNumber: ProgressTrackerAfterCompleteHighlightTarget.MISSION
        ) {
            val activity = fragment.activity
            if (activity != null) {
                val circleRadius = activity.resources.getDimension(R.dimen.coaching_circle_radius)
                val cardx = activity.resources.getDimension(R.dimen.coaching_card_highlight_width)
                val cardy = activity.resources.getDimension(R.dimen.coaching_card_highlight_height)
                val cardX = binding.ivArch.getWindowLocation(true).x
                val pagerY = binding.pagerContainer.getWindowLocation(false).y
                // Centres the card highlight on the pager: pager height 300, pager y 500 and card
                // height 200 give 150 + 500 - 100 = 550.
                val cardY = activity.resources.getDimension(R.dimen.dashboard_pager_height) / 2 + pagerY -
                        activity.resources.getDimension(R.dimen.coaching_card_height) / 2
                val target1 = CardAfterCompleteHighlightTarget(
                    PointF(cardX, cardY), cardx, cardy, circleRadius
                )
                val target2 = ProgressTrackerAfterCompleteHighlightTarget(
                    chestTracker.dashboardChest.getChestImg(),
                    missionNumber
                )
                val target3 = ChekMarksAfterCompleteHighlightTarget(
                    chestTracker.checkMarksContainerView,
                    missionNumber, circleRadius / 2
                )

                // The label's outline uses its measured height and is widened by half the circle
                // radius, so the label must already be measured.
                val target4 = ViewTarget(
                    chestTracker.lockedLabelTV,
                    DecelerateInterpolator(2f),
                    RoundedRectangle(chestTracker.lockedLabelTV.measuredHeight.toFloat(),
                        (chestTracker.lockedLabelTV.width).toFloat() + circleRadius / 2,
                        circleRadius / 2),
                    false
                )

                val coachingLayer = CoachingLayer(activity)
                coachingLayer.closeable = true
                coachingLayer.setTargets(*arrayOf(target1, target2, target3, target4))
                coachingLayer.setOnCoachingLayerListener(
                    MissionCoachingNoneCalvaRaAction(fragment),
                    MissionCoachingPartialCalvaRaAction(fragment)
                )
                coachingLayer.start()
                fragment.coachingLayer = coachingLayer
            }
        }

        /**
         * Same layout as the mission layer, for the first visit and the left tracker; the card
         * position is read through the fragment's binding and falls back to 0 without it, while
         * the tracker views come from the passed binding.
         */
        fun showCoachingLayerFirstTime(
            binding: FragmentDashboardBinding,
            fragment: DashboardFragment
        ) {
            val activity = fragment.activity
            if (activity != null) {
                val circleRadius = activity.resources.getDimension(R.dimen.coaching_circle_radius)
                val cardx = activity.resources.getDimension(R.dimen.coaching_card_highlight_width)
                val cardy = activity.resources.getDimension(R.dimen.coaching_card_highlight_height)

                val cardX = fragment.binding?.ivArch?.getWindowLocation(true)?.x ?: 0f
                val pagerY = fragment.binding?.pagerContainer?.getWindowLocation(false)?.y ?: 0f
                val cardY = activity.resources.getDimension(R.dimen.dashboard_pager_height) / 2 + pagerY -
                        activity.resources.getDimension(R.dimen.coaching_card_height) / 2

                val target1 =
                    BonusCardHighlightTarget(PointF(cardX, cardY), cardx, cardy, circleRadius)
                val target2 = ProgressTrackerHighlightTarget(binding.leftChestTracker.dashboardChest.getChestImg())
                val target3 = ViewTarget(
                    binding.leftChestTracker.checkMarksContainerView,
                    DecelerateInterpolator(2f),
                    RoundedRectangle(binding.leftChestTracker.checkMarksContainerView.measuredHeight.toFloat(),
                        (binding.leftChestTracker.checkMarksContainerView.width).toFloat() + circleRadius / 2,
                        circleRadius / 2),
                    false
                )

                val target4 = ViewTarget(
                    binding.leftChestTracker.lockedLabelTV,
                    DecelerateInterpolator(2f),
                    RoundedRectangle(binding.leftChestTracker.lockedLabelTV.measuredHeight.toFloat(),
                        (binding.leftChestTracker.lockedLabelTV.width).toFloat() + circleRadius / 2,
                        circleRadius / 2),
                    false
                )

                val coachingLayer = CoachingLayer(activity)
                coachingLayer.closeable = true
                coachingLayer.setTargets(*arrayOf(target1, target2, target3, target4))
                coachingLayer.setOnCoachingLayerListener(
                    FirstTimeCoachingNoneCalvaRaAction(fragment),
                    FirstTimeCoachingPartialCalvaRaAction(fragment)
                )
                coachingLayer.start()
                fragment.coachingLayer = coachingLayer
            }
        }

        /**
         * Also tells the presenter the coaching layer finished and returns the bar to partial
         * view; unlike setNoneCalvaRaState it shows no splash.
         */
        fun setPartialCalvaRaState(fragment: DashboardFragment) {
            // Let touches reach the scroll view and pager again.
            fragment.binding?.scrollView?.setOnTouchListener { _, _ -> false }
            fragment.binding?.viewPager?.setOnTouchListener { _, _ -> false }
            fragment.dashboardPresenter.onCoachingLayerFinished()
            fragment.binding?.calvaRaBarTop?.let {
                it.binding.calvaRaBar.scrollToVisibility(
                    CalvaRaBarView.Visibility.PARTIAL
                )
            }
        }

        /**
         * Hides the bar fully, then shows the splash through showNoInternet; setRefreshing uses it
         * to lock the screen.
         */
        fun setNoneCalvaRaState(fragment: DashboardFragment) {
            // Block touches on the scroll view and pager while the coaching layer is up.
            fragment.binding?.scrollView?.setOnTouchListener { _, _ -> true }
            fragment.binding?.viewPager?.setOnTouchListener { _, _ -> true }
            fragment.binding?.calvaRaBarTop?.let {
                it.binding.calvaRaBar.scrollToVisibility(
                    CalvaRaBarView.Visibility.NONE
                )
            }
            fragment.showNoInternet()
        }
    }

}
