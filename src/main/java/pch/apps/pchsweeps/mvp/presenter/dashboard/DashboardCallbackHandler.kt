package pch.apps.pchsweeps.mvp.presenter.dashboard

import android.util.Pair
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.model.CarouselTransition
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry
import timber.log.Timber

/**
 * Consumer and Action for the dashboard presenter's Rx callbacks. [kind] selects which callback
 * [accept] runs; [run] executes the queue with no entry.
 */
class DashboardCallbackHandler(
    private val presenter: DashboardPresenterImpl,
    private val kind: Int
) : Consumer<Any>, Action {

    /**
     * The cast in each branch must match what the subscription bound to that kind emits; a wrong
     * kind fails with ClassCastException at runtime.
     */
    override fun accept(value: Any) {
        val p = presenter
        when (kind) {
            0 -> {
                p.handleError(value as Throwable)
            }
            1 -> {
                // A false result means the cancelled path was not pending, so the bonus and header
                // are hidden without advancing the queue.
                val isPendingPath = value as Boolean
                if (isPendingPath) {
                    Timber.d("Pending path cancelled, popping the next element in the queue")
                    p.view?.setBonusVisible(false)
                    p.popDashBoardQueue(0L)
                } else {
                    p.view?.setBonusVisible(false)
                    p.setHeaderVisible(false)
                }
            }
            2 -> {
                Timber.e(value as Throwable?, "There was an error while checking if the cancelled path was a pending path")
                p.view?.setBonusVisible(false)
                p.setHeaderVisible(false)
            }
            3 -> {
                p.handleError(value as Throwable)
            }
            4 -> {
                p.executeQueueCallback(value as QueueEntry?)
            }
            6 -> {
                p.handleError(value as Throwable)
            }
            7 -> {
                p.handleError(value as Throwable)
            }
            8 -> {
                p.handleError(value as Throwable)
            }
            9 -> {
                p.handleError(value as Throwable)
            }
            10 -> {
                val carouselTransition = value as CarouselTransition
                val animationName = carouselTransition.animationName
                // An empty animation name means there is no transition to play, so no dialog is
                // shown.
                if (animationName.length == 0) {
                    // The carousel data is reloaded only when a view is attached and the user is
                    // not signed in, then the transition animation is checked again.
                    if (p.view != null && !p.view?.isSignedIn()!!) {
                        p.initData(false, true, { p.checkCarouselTransitionAnimation() })
                    } else {
                        Timber.d("Carousel is visible already! so not reloading data")
                        p.view?.setButtonsEnabled(true, true)
                    }
                } else {
                    p.view?.showDialog(carouselTransition.animationName, carouselTransition.userName)
                }
            }
            11 -> {
                p.handleError(value as Throwable)
            }
            12 -> {
                val slotsTileData = value as SlotsTileData
                p.view?.showSlotTile(slotsTileData)
            }
            13 -> {
                p.handleError(value as Throwable)
            }
            14 -> {
                p.handleError(value as Throwable)
            }
            15 -> {
                val eventCase = value as CoachingLayerService.EventCase?
                p.handleCoachingLayerEvent(eventCase!!)
            }
            16 -> {
                // Only the first two flags are logged; the third is unused here.
                val chestPathAdded = value as Triple<Boolean, Boolean, Boolean>?
                Timber.d(
                    "Bonus Chest Path  Added to the queue: " + chestPathAdded!!.first +
                            " carouselTransition added to the queue: " + chestPathAdded!!.second
                )
                // Pending is set before navigating so that queue checking resumes after the switch
                // to index 3.
                p.isDashboardQueueCheckingPending = true
                p.navigateToIndex(3)
            }
            17 -> {
                Timber.e("There was an error while adding the Bonus Chest Path to the queue")
                p.showErrorMessage(true, ERRORS.REQUEST_APPLOAD_ERROR)
            }
            18 -> {
                val dismissSuccessMap = value as Pair<Boolean?, Boolean?>?
                p.isDashboardQueueCheckingPending = true
                p.navigateToIndex(3)
                // Logging happens after navigation, so a null pair fails only after the queue
                // state has already changed.
                Timber.d("Carousel Transition Path Added to the queue: %s", dismissSuccessMap!!.first.toString())
                Timber.d("Mission Bonus Dismiss event sent: %s", dismissSuccessMap!!.second.toString())
            }
            19 -> {
                Timber.e("There was an error while adding the Carousel Transition Path to the queue or sending mission bonus event dismiss event")
                p.showErrorMessage(true, ERRORS.REQUEST_APPLOAD_ERROR)
            }
            20 -> {
                p.handleError(value as Throwable)
            }
            else -> {
                // Any kind not listed, including 5, is treated as an error callback and must
                // receive a Throwable.
                p.handleError(value as Throwable)
            }
        }
    }

    /**
     * As an Action this runs on completion with no value, so the queue is executed with a null
     * entry.
     */
    public override fun run() {
        presenter.executeQueueCallback(null)
    }
}
