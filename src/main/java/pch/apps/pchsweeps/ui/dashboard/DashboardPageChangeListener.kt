/*
 * Reacts to swipes of the dashboard mission carousel. On page selection it switches the
 * highlighted page, records the selected mission and raw carousel position on the fragment, and
 * tells the presenter whether the mission changed. It also starts any pending coaching highlight
 * and then clears that event. Scroll callbacks share fragment.isFirstLoad: it is set true when
 * scrolling goes idle and cleared by the first scroll callback afterwards. That first callback
 * fixes the page transformer's direction for the swipe.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.background.ActionCallback
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker.ProgressTrackerAfterCompleteHighlightTarget
import timber.log.Timber

/*
 * Page change listener for the dashboard mission carousel
 */
internal class DashboardPageChangeListener(private val fragment: DashboardFragment,
                                           private val pageTransformer: ZoomOutPageTransformer,
                                           private val missionCards: List<MissionCard>) : ViewPager.OnPageChangeListener {
    /**
     * Pager position of the page last shown as selected; -1 until the first selection.
     */
    private var previousPosition = -1

    override fun onPageScrolled(position: Int, dx: Float, offsetPixels: Int) {
        // Only the first callback after idle decides direction. An offset fraction below 0.5 with
        // more than one pixel of offset clears reverseDirection. Anything else, for example a
        // fraction of 0.7 or zero pixels, sets it.
        if (0.5f > dx && offsetPixels > 1) {
            if (fragment.isFirstLoad) {
                pageTransformer.reverseDirection = false
                fragment.isFirstLoad = false
            }
        } else {
            if (fragment.isFirstLoad) {
                pageTransformer.reverseDirection = true
                fragment.isFirstLoad = false
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // If carousel is still loading, ignore this action
        if (!fragment.isCarouselLoaded()) {
            return
        }

        // Get viewpager from binding
        val viewPager = if ((fragment.binding?.viewPager) != null) fragment.binding?.viewPager else return

        // Get the previous and current page number.
        // This is preferred over the argument received, which is the position in an
        // infinitely scrolled loop (e.g. 683, 783, 1683, etc.)
        var newPreviousPosition = previousPosition
        val currentPosition = viewPager!!.currentItem

        // Update display of previous page
        if (newPreviousPosition != -1) {
            // Skipped on the first selection, when no page has been recorded yet.
            fragment.updateSlidePageDisplay(newPreviousPosition, false)
        }

        // Update display of new page
        if (newPreviousPosition != currentPosition) {
            // Runs only when the page changed, and the new page is then recorded for the next
            // call.
            fragment.updateSlidePageDisplay(currentPosition, true)
            newPreviousPosition = currentPosition
        }
        previousPosition = newPreviousPosition

        // Update selected mission
        val missionCard: MissionCard = missionCards[fragment.wrapCarouselIndex(position)]
        fragment.notifyActionPathForCard(missionCard)
        val missionValue = missionCard.relativeMissionByCarousel.value
        // Passes true when the new card's mission value differs from the last one, so the
        // comparison must happen before lastMissionSelected is overwritten below.
        fragment.dashboardPresenter.updateMissionSelection(missionValue != fragment.lastMissionSelected)
        fragment.lastMissionSelected = missionCard.relativeMissionByCarousel.value
        fragment.lastCarouselPosition = position
        // Handle the pending coaching layer event, if any
        fragment.binding?.let { binding ->
            var target: View? = null
            var usedMission: ProgressTrackerAfterCompleteHighlightTarget.MISSION? = null
            // Mission one and two completion events choose the left or right chest tracker as the
            // highlight target.
            when (fragment.pendingEventCase) {
                CoachingLayerService.EventCase.MISSION_ONE_CARD_COMPLETE_EVENT -> {
                    target = binding.leftChestTracker
                    usedMission = ProgressTrackerAfterCompleteHighlightTarget.MISSION.ONE
                }
                CoachingLayerService.EventCase.MISSION_TWO_CARD_COMPLETE_EVENT -> {
                    target = binding.rightChestTracker
                    usedMission = ProgressTrackerAfterCompleteHighlightTarget.MISSION.TWO
                }
                CoachingLayerService.EventCase.SUPER_PRIZE_TILE_EVENT -> {
                    fragment.setRefreshing(false)
                }
                else -> {}
            }

            // Only the two mission completion cases set both values; the super prize tile case only
            // calls setRefreshing(false).
            if (target != null && usedMission != null) {
                // The timer is reset and the highlight is posted to the view pager's message
                // queue, so it runs after this callback returns.
                fragment.resetTimer()
                fragment.binding?.let { binding ->
                    binding.viewPager.post(ActionCallback(fragment, binding, target, usedMission, 12))
                }
            }
        }
        // Reached only after the early returns above, so a pending event survives selections made
        // while the carousel loads or the binding is missing.
        fragment.pendingEventCase = null
    }

    override fun onPageScrollStateChanged(status: Int) {
        // The sound plays when a swipe settles, only for a logged-in user and while isDataLoaded
        // is false, and this check needs mainActivity to be non-null.
        if (status == ViewPager.SCROLL_STATE_SETTLING && fragment.mainActivity!!.isUserLoggedIn() && !fragment.isDataLoaded) {
            Timber.d("Settling - Playing Sound!")
            fragment.mSoundPlayer.playSound(R.raw.ftue_panel_animation)
        }
        if (status == ViewPager.SCROLL_STATE_IDLE) {
            Timber.d("Scroll State is idle!")
            // Re-arms the direction check in onPageScrolled for the next swipe.
            fragment.isFirstLoad = true
        }
    }
}
