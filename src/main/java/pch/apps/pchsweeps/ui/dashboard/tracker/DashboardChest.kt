/*
 * A chest view that inflates its layout and exposes the chest image plus two rotation animators.
 * chestWiggleAnimation builds a new 750 ms wiggle on every read, while chestWiggleRepeatAnimator
 * is created once, lazily, and loops forever. locked sets the image's alpha and decides whether
 * the click callback runs.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DashboardChestBinding

class DashboardChest(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_STATE = 0
    }

    val openChestIds = resources.obtainTypedArray(R.array.treasure_chest_lobby_open)
    val closedChestIds = resources.obtainTypedArray(R.array.treasure_chest_lobby_closed)

    var locked = false
    var animating = false

    val binding: DashboardChestBinding =
        DashboardChestBinding.inflate(LayoutInflater.from(context), this)

    fun getChestView(): ImageView {
        return binding.chestImage
    }

    fun getChestImg(): ImageView {
        return binding.chestImage
    }

    fun setChestViewVisibility(visible: Boolean) {
        // Visible means 0.5 alpha when locked and 1 otherwise; hidden means alpha 0 in any case,
        // and the image keeps its layout space.
        getChestView().alpha = if (visible) if (locked) 0.5f else 1f else 0f
    }

    val chestWiggleAnimation: Animator
        get() {
            val dashboardChestAnimator = DashboardChestAnimator(binding.chestImage)
            val dashboardChestView = dashboardChestAnimator.view
            // The pivot is the bottom-right corner, so the rotation swings around that corner.
            // Both values are 0 if the image has not been laid out yet.
            dashboardChestView.pivotX = dashboardChestView.width.toFloat()
            dashboardChestView.pivotY = dashboardChestView.height.toFloat()

            // Two swings out to 15 degrees and back, peaking at the quarter and three-quarter
            // points.
            val holder = listOf(
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.25f, 15f),
                Keyframe.ofFloat(0.5f, 0f),
                Keyframe.ofFloat(0.75f, 15f),
                Keyframe.ofFloat(1f, 0f)
            ).toTypedArray()

            val holderRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, *holder)
            return ObjectAnimator.ofPropertyValuesHolder(dashboardChestView, holderRotation).apply {
                duration = 750
                startDelay = 0
            }
        }

    val chestWiggleRepeatAnimator: Animator
        get() = wiggleRepeatAnimator.value

    /**
     * This is built on first access and reused, so every read returns the same animator with its
     * running state. No pivot is set here, so it uses whatever pivot the image has at that time.
     */
    private val wiggleRepeatAnimator =
        lazy {

            val dashboardChestAnimator = DashboardChestAnimator(binding.chestImage)
            val dashboardChestView = dashboardChestAnimator.view

            // The wiggle fills the first 26% of 2250 ms, about 585 ms, and the rest holds still,
            // which gives a pause before each repeat.
            val holder = listOf(
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.065f, 15f),
                Keyframe.ofFloat(.13f, 0f),
                Keyframe.ofFloat(.195f, 15f),
                Keyframe.ofFloat(.26f, 0f),
                Keyframe.ofFloat(1f, 0f)
            ).toTypedArray()

            val holderRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, *holder)
            ObjectAnimator.ofPropertyValuesHolder(dashboardChestView, holderRotation).apply {
                duration = 2250L
                repeatCount = ObjectAnimator.INFINITE
            }
        }

    fun setOnLockedChestClickListener(onLockedChestClickListener: () -> Unit) {
        // The listener is always attached, but the callback runs only if locked is true at the
        // moment of the click.
        getChestView().setOnClickListener { if (locked) onLockedChestClickListener.invoke() }
    }
}
