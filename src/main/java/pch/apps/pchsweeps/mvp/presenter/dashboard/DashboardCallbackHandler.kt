/*
 * Routes the dashboard presenter's Rx callbacks to presenter methods, using an integer kind fixed
 * at construction. Most kinds treat the value as a Throwable and pass it to handleError. The other
 * kinds cast the value to a specific result (a pending-path flag, a queue entry, a carousel
 * transition, slot tile data, a coaching event or queue-add results) and update the view, the
 * queue and navigation. The same instance can also serve as an Action, whose run executes the
 * queue callback with no entry. Every branch casts the value, so a kind paired with a value of
 * another type throws ClassCastException.
 */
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
     * Kinds 0, 3, 6 to 9, 11, 13, 14 and 20 send the value to handleError as a Throwable, and so
     * does every kind not listed, 5 included; kinds 17 and 19 ignore the value.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                presenter.handleError(value as Throwable)
            }
            1 -> {
                // True means the cancelled path was a pending one, so the bonus is hidden and the
                // next queue element is popped with argument 0L; false hides the bonus and the
                // header without touching the queue.
                val isPendingPath = value as Boolean
                if (isPendingPath) {
                    Timber.d("Pending path cancelled, popping the next element in the queue")
                    presenter.view?.setBonusVisible(false)
                    presenter.popDashBoardQueue(0L)
                } else {
                    presenter.view?.setBonusVisible(false)
                    presenter.setHeaderVisible(false)
                }
            }
            2 -> {
                // A failed pending-path check ends like the false case of kind 1: bonus and header
                // hidden and the queue not popped, with the value logged as the error.
                Timber.e(value as Throwable?, "There was an error while checking if the cancelled path was a pending path")
                presenter.view?.setBonusVisible(false)
                presenter.setHeaderVisible(false)
            }
            3 -> {
                presenter.handleError(value as Throwable)
            }
            4 -> {
                // The cast allows a null entry, and run passes exactly that null.
                presenter.executeQueueCallback(value as QueueEntry?)
            }
            6 -> {
                presenter.handleError(value as Throwable)
            }
            7 -> {
                presenter.handleError(value as Throwable)
            }
            8 -> {
                presenter.handleError(value as Throwable)
            }
            9 -> {
                presenter.handleError(value as Throwable)
            }
            10 -> {
                val carouselTransition = value as CarouselTransition
                val animationName = carouselTransition.animationName
                // An empty animation name means no transition dialog; a non-empty one shows the
                // dialog with that name and the transition's user name.
                if (animationName.length == 0) {
                    // Data reloads only when a view exists and its user is not signed in, with
                    // checkCarouselTransitionAnimation passed as the callback; with a null view
                    // the else branch runs, and its view call does nothing.
                    if (presenter.view != null && !presenter.view?.isSignedIn()!!) {
                        presenter.initData(false, true, { presenter.checkCarouselTransitionAnimation() })
                    } else {
                        Timber.d("Carousel is visible already! so not reloading data")
                        presenter.view?.setButtonsEnabled(true, true)
                    }
                } else {
                    presenter.view?.showDialog(carouselTransition.animationName, carouselTransition.userName)
                }
            }
            11 -> {
                presenter.handleError(value as Throwable)
            }
            12 -> {
                val slotsTileData = value as SlotsTileData
                presenter.view?.showSlotTile(slotsTileData)
            }
            13 -> {
                presenter.handleError(value as Throwable)
            }
            14 -> {
                presenter.handleError(value as Throwable)
            }
            15 -> {
                // The nullable cast is followed by a non-null assertion, so a null event case
                // throws before handleCoachingLayerEvent is reached.
                val eventCase = value as CoachingLayerService.EventCase?
                presenter.handleCoachingLayerEvent(eventCase!!)
            }
            16 -> {
                // Only the first two flags of the triple are logged.
                val chestPathAdded = value as Triple<Boolean, Boolean, Boolean>?
                Timber.d(
                    "Bonus Chest Path  Added to the queue: " + chestPathAdded!!.first +
                            " carouselTransition added to the queue: " + chestPathAdded!!.second
                )
                // The flag is set before navigateToIndex(3) runs, so code reached from that call
                // already sees it true; kind 18 performs the same two steps.
                presenter.isDashboardQueueCheckingPending = true
                presenter.navigateToIndex(3)
            }
            17 -> {
                // Kinds 17 and 19 both show the app-load request error with argument true.
                Timber.e("There was an error while adding the Bonus Chest Path to the queue")
                presenter.showErrorMessage(true, ERRORS.REQUEST_APPLOAD_ERROR)
            }
            18 -> {
                val dismissSuccessMap = value as Pair<Boolean?, Boolean?>?
                presenter.isDashboardQueueCheckingPending = true
                presenter.navigateToIndex(3)
                // The pair is asserted non-null only here, after navigation has already happened.
                Timber.d("Carousel Transition Path Added to the queue: %s", dismissSuccessMap!!.first.toString())
                Timber.d("Mission Bonus Dismiss event sent: %s", dismissSuccessMap!!.second.toString())
            }
            19 -> {
                Timber.e("There was an error while adding the Carousel Transition Path to the queue or sending mission bonus event dismiss event")
                presenter.showErrorMessage(true, ERRORS.REQUEST_APPLOAD_ERROR)
            }
            20 -> {
                presenter.handleError(value as Throwable)
            }
            else -> {
                presenter.handleError(value as Throwable)
            }
        }
    }

    /**
     * Executes the queue callback with no entry, as kind 4 does for a null value.
     */
    public override fun run() {
        presenter.executeQueueCallback(null)
    }
}
