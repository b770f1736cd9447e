package pch.apps.pchsweeps.utils

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

class FlashyHelper @JvmOverloads constructor(view: ImageView, @ColorInt flashColorHex: Int = Color.TRANSPARENT) {

    private var flashing: Boolean = false

    private var flashToColorAnimation: Animation? = null

    private var flashFromColorAnimation: Animation? = null

    init {
        setupFlashAnimations(view, flashColorHex)
    }

    /**
     * User's touch on a button (any button).
     * If touch action happened on a button interface implement a reaction.
     * Using:
     * onTouchDown: start highlighting
     * onReleasing, onTouchUp, other up actions, onCanceling: reset the button
     */
    fun onTouch(view: View, event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!flashing && view.isEnabled) {
                    flashing = true
                    // lighting button equal to color flashColor
                    view.startAnimation(flashToColorAnimation)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (flashing) {
                flashing = false
                // drop lighting button to original
                view.startAnimation(flashFromColorAnimation)
            }
        }
    }

    /**
     * Creates animation of view.
     */
    fun setupFlashAnimations(view: ImageView, @ColorInt colorHex: Int) {
        flashToColorAnimation?.setAnimationListener(null)
        flashToColorAnimation = AnimationFactory.flashToColorAnimation(view, colorHex).apply {
            duration = 50
            interpolator = LinearInterpolator()
        }
        flashFromColorAnimation?.setAnimationListener(null)

        flashFromColorAnimation = AnimationFactory.createFlashFromColorAnimation(view, colorHex)
    }
}
