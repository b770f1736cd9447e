/*
 * Shows a treasure chest with a grid of check marks and a progress label, and animates them as
 * card statuses change. bindChestTrackerData picks the open or closed chest image for a mission
 * and switches which texts are visible. updateChestState applies the locked scale, recolors the
 * check marks, plays a rebound on the mark being completed and drives the sparkle layer. Both
 * methods reach child views through the binding created in init. updateChestState hands the
 * chest's wiggle animator to SparklesAnimationView, which starts or cancels it along with the
 * sparkles.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.Keyframe.ofFloat
import android.animation.ObjectAnimator.ofPropertyValuesHolder
import android.animation.PropertyValuesHolder
import android.animation.PropertyValuesHolder.ofKeyframe
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DashboardChestTrackerBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CardTrackerStatus
import pch.apps.pchsweeps.ui.dashboard.util.getChestDrawable

class DashboardChestTracker
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DashboardChestTrackerBinding

    // Text color for the locked label while the chest is locked, resolved once in init.
    private val lockedTextColor: Int

    init {
        lockedTextColor = ContextCompat.getColor(context, R.color.dashboard_locked_text_color)
        // Lets child views draw outside their own bounds instead of being clipped by this layout.
        clipChildren = false
        // Inflates the layout with this view as parent. The bind call on the next line looks up
        // views among these inflated children, so it must run afterwards.
        LayoutInflater.from(context).inflate(R.layout.dashboard_chest_tracker, this)
        binding = DashboardChestTrackerBinding.bind(this)
    }

    val checkMarksContainerView: DashboardCheckMarkContainer
        get() = binding.checkMarkContainer

    val lockedLabelTV: TextView
        get() = binding.progressText

    val chestView: ImageView
        get() = binding.chest.getChestView()

    val chestWiggleAnimation: Animator
        get() = binding.chest.chestWiggleAnimation

    val sparklesAnimationView: SparklesAnimationView
        get() = binding.sparklesView

    val dashboardChest: DashboardChest
        get() = binding.chest

    fun setChestViewVisibility(visible: Boolean) {
        binding.chest.setChestViewVisibility(visible)
    }

    // The mission number is the key into the chest's open or closed drawable set. An open chest
    // also sets the chest's animating flag and shows the count text in place of the check marks
    // and progress text. INVISIBLE, unlike GONE, keeps each hidden view's space, so the layout
    // does not shift between the two states.
    fun bindChestTrackerData(chestTrackerData: ChestTrackerData) = binding.run {
        val chestDrawableId = chestTrackerData.globalMissionNumber
        val isChestOpen = chestTrackerData.isChestOpen
        dashboardChest.animating = isChestOpen

        val chestImage = if (isChestOpen) {
            dashboardChest.openChestIds.getChestDrawable(chestDrawableId)
        } else {
            dashboardChest.closedChestIds.getChestDrawable(chestDrawableId)
        }
        dashboardChest.binding.chestImage.setImageDrawable(chestImage)

        val countText = binding.countText
        val checkMarkContainerView = binding.checkMarkContainer
        val progressText = binding.progressText

        if (isChestOpen) {
            checkMarkContainerView.visibility = View.INVISIBLE
            progressText.visibility = View.INVISIBLE
            countText.visibility = View.VISIBLE
        } else {
            // The uncompleted card count goes into the format resource as a string.
            progressText.text = context.getString(
                R.string.chest_unlockable_in_d_cards,
                chestTrackerData.uncompletedCards.toString()
            )

            checkMarkContainerView.visibility = View.VISIBLE
            progressText.visibility = View.VISIBLE
            countText.visibility = View.INVISIBLE
        }
        Unit
    }

    // Check marks are updated only when skipAnimation is false. With it true, the chest scale,
    // chest visibility and label color still change and the sparkles stop. animationScale only
    // feeds the margin used to place the rebounding mark.
    fun updateChestState(
        isLocked: Boolean,
        isChestVisible: Boolean,
        checkMarksStatus: Array<CardTrackerStatus>,
        skipAnimation: Boolean,
        animationScale: Float
    ) {
        binding.apply {
            dashboardChest.locked = isLocked

            val chest = dashboardChest.binding
            // A locked chest image is drawn at 91% of its size on both axes.
            if (isLocked) {
                chest.chestImage.run {
                    scaleX = 0.91f
                    scaleY = 0.91f
                }
            } else {
                chest.chestImage.run {
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            dashboardChest.setChestViewVisibility(isChestVisible)

            //Update Checkmarks
            if (!skipAnimation) {
                val cm = checkMarksContainerView
                val ids = cm.checkMarkIds
                // Statuses and entries of the id array are matched by index. An index whose view
                // is not found is skipped.
                for (i in checkMarksStatus.indices) {
                    // getResourceId returns unusedZeroValue when the entry at i is missing or is
                    // not a resource.
                    val mark = cm.findViewById<View>(ids.getResourceId(i, unusedZeroValue)) as DashboardCheckMark?
                    val curStatus = checkMarksStatus[i]
                    if (mark != null) {
                        mark.applyStatus(
                            curStatus,
                            isLocked,
                            cm.completedColor,
                            cm.animatedColor,
                            cm.uncompletedColor,
                            cm.uncompletedBgColor
                        )
                        if (CardTrackerStatus.READY_TO_BE_ANIMATED == curStatus) {
                            // Worked example: animationScale 1000 gives 1000 / 2 = 500, times 0.8
                            // = 400, divided by 8 = 50, times 0.1 = 5 pixels of margin.
                            val margin = (animationScale / 2f * .8 / 8 * .1).toInt()

                            //Reposition checkmark that is going to be animated
                            var completedMark = cm.completedMark
                            // With no stored completed mark, the view whose id sits at index 16 of
                            // the id array is used instead.
                            if (completedMark == null) {
                                completedMark = cm.findViewById<DashboardCheckMark>(
                                    ids.getResourceId(
                                        16,
                                        unusedZeroValue
                                    )
                                )
                            }
                            val lp = completedMark!!.layoutParams as LayoutParams
                            // -1 clears any constraints left from an earlier placement before the
                            // new ones are set.
                            lp.startToStart = -1
                            lp.startToEnd = -1
                            lp.topToBottom = -1
                            // Marks sit in rows of eight. Indices 1–7 and 9–15 attach to the end
                            // of the previous mark, and 9–15 also sit below the mark eight places
                            // earlier. For example, i = 10 anchors after index 9 and below index
                            // 2.
                            if (i != 0 && 8 != i) {
                                lp.startToEnd = ids.getResourceId(i - 1, unusedZeroValue)
                                lp.marginStart = margin
                                if (i > 8) {
                                    lp.topToBottom = ids.getResourceId(i - 8, unusedZeroValue)
                                    lp.topMargin = margin
                                }
                            } else {
                                val leftResId = ids.getResourceId(0, unusedZeroValue)
                                // Indices 0 and 8 start a row at the parent's start, because 0 is
                                // the parent id in ConstraintLayout. Index 8 also sits below index
                                // 0.
                                lp.startToStart = 0
                                if (8 == i) {
                                    lp.topToBottom = leftResId
                                    lp.topMargin = margin
                                }
                            }
                            // Reassigning layoutParams makes the layout apply the changed
                            // constraints.
                            completedMark.layoutParams = lp

                            // The mark at i is reset to uncompleted and unlocked, so the completed
                            // look comes from the repositioned mark while it rebounds.
                            mark.applyStatus(
                                CardTrackerStatus.UNCOMPLETED,
                                false,
                                cm.completedColor,
                                cm.animatedColor,
                                cm.uncompletedColor,
                                cm.uncompletedBgColor
                            )
                            // The rebound plays on the repositioned mark, which is the completed
                            // mark or the fallback view found above.
                            val reboundView: View = completedMark
                            val pvhX: PropertyValuesHolder
                            val pvhY: PropertyValuesHolder
                            val rebound = ArrayList<Keyframe>()
                            // The scale goes from 0 up to 1.3 at a quarter, back to 1 at half, 1.1
                            // at three quarters and settles at 1. Both axes share these keyframes,
                            // so the mark grows evenly.
                            rebound.add(ofFloat(0f, 0f))
                            rebound.add(ofFloat(.25f, 1.3f))
                            rebound.add(ofFloat(.5f, 1f))
                            rebound.add(ofFloat(.75f, 1.1f))
                            rebound.add(ofFloat(1f, 1f))
                            pvhX =
                                ofKeyframe(SCALE_X, *rebound.toTypedArray<Keyframe>())
                            pvhY =
                                ofKeyframe(SCALE_Y, *rebound.toTypedArray<Keyframe>())

                            val aX = ofPropertyValuesHolder(reboundView, pvhX).apply {
                                duration = 500L
                                interpolator = AccelerateInterpolator()
                                // Only the X animator carries the visibility listener, so it is
                                // notified once for the pair.
                                addListener(
                                    DashboardCheckMarkVisibilityListener(
                                        reboundView as DashboardCheckMark
                                    )
                                )
                            }
                            val aY = ofPropertyValuesHolder(reboundView, pvhY).apply {
                                duration = 500L
                                interpolator = AccelerateInterpolator()
                            }
                            AnimatorSet().apply {
                                playTogether(aX, aY)
                                // Both axes start together after 300 ms. The end listener receives
                                // the mark, the full status array, the index and the container.
                                startDelay = 300L
                                addListener(
                                    CheckMarkAnimationEndListener(
                                        mark,
                                        checkMarksStatus,
                                        i,
                                        cm
                                    )
                                )
                                start()
                            }
                        }
                    }
                }
            }

            //Update Text Color based on locked
            lockedLabelTV.run {
                // Locked uses the locked color at half opacity; unlocked is white and fully
                // opaque.
                if (isLocked) {
                    setTextColor(lockedTextColor)
                    alpha = 0.5f
                } else {
                    setTextColor(Color.WHITE)
                    alpha = 1f
                }
            }

            sparklesAnimationView.run {
                //Update sparkles
                if (!isLocked && !skipAnimation) {
                    // Moving the pivot to the chest image's bottom-right corner makes the wiggle
                    // rotate and scale around that corner.
                    dashboardChest.getChestImg().run {
                        pivotX = dashboardChest.getChestImg().width.toFloat()
                        pivotY = dashboardChest.getChestImg().height.toFloat()
                    }
                    // playSparkles decides from the statuses whether the wiggle animator starts or
                    // is cancelled.
                    playSparkles(checkMarksStatus, dashboardChest.chestWiggleRepeatAnimator)
                } else {
                    // The pivot goes back to the center and any rotation left by the wiggle is
                    // cleared.
                    dashboardChest.getChestImg().run {
                        pivotX = dashboardChest.getChestImg().width / 2f
                        pivotY = dashboardChest.getChestImg().height / 2f
                        rotation = 0f
                    }
                    // STOPPED also cancels whichever chest animator the sparkle view last
                    // received.
                    setAnimationStatus(SparklesAnimationView.SparklesAnimationStatus.STOPPED)
                }
            }
        }
    }

    // Equality and hashing cover all three fields, so instances with the same mission, open flag
    // and count compare equal and hash alike.
    class ChestTrackerData(
        val uncompletedCards: Int,
        val globalMissionNumber: String,
        val isChestOpen: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChestTrackerData) return false
            return globalMissionNumber == other.globalMissionNumber &&
                isChestOpen == other.isChestOpen &&
                uncompletedCards == other.uncompletedCards
        }

        /**
         * Worked example: a mission hashing to 2, open, with 3 cards gives (2 * 31 + 1) * 31 + 3 =
         * 1956.
         */
        override fun hashCode(): Int =
            (globalMissionNumber.hashCode() * 31 + (if (isChestOpen) 1 else 0)) * 31 + uncompletedCards

        override fun toString(): String =
            "ChestTrackerData(globalMissionNumber=$globalMissionNumber, isChestOpen=$isChestOpen, uncompletedCards=$uncompletedCards)"
    }

    companion object {
        /**
         * Default for getResourceId, returned when an id entry is missing.
         */
        const val unusedZeroValue = 0
    }
}
