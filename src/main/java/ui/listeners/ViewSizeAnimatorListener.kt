/*
 * Scales an image view's layout size by an animated Float factor against fixed target dimensions.
 */
package ui.listeners

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

class ViewSizeAnimatorListener : ValueAnimator.AnimatorUpdateListener {
    val view: View
    val targetHeight: Int
    val targetWidth: Int

    constructor(targetHeight: Int, targetWidth: Int, view: ImageView) : super() {
        this.view = view
        this.targetHeight = targetHeight
        this.targetWidth = targetWidth
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.getAnimatedValue() as Float
        // For example, factor 0.5 with targetHeight 200 and targetWidth 100 gives height 100 and
        // width 50, and toInt drops any fraction.
        view.getLayoutParams().height = (targetHeight * value).toInt()
        view.getLayoutParams().width = (targetWidth * value).toInt()
        view.requestLayout()
    }
}
