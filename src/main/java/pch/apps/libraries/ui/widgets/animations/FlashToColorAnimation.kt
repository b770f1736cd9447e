package pch.apps.libraries.ui.widgets.animations

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

/**
 * Creates an animation which changes transparency of color from fully transparent to fully opaque
 * @param imageView is the view for which this animation is used
 * @param flashColor is the color to apply when it's fully opaque
 */
class FlashToColorAnimation(private val imageView: ImageView, private val flashColor: Int) : Animation() {
    /**
     * White is the base color that the flash color is composited over in blendColorWithAlpha.
     */
    private val sourceColor = Color.WHITE

    /**
     * Changes the color filter of the image view
     * @param interpolatedTime is the transparency to apply
     * @param transformation is the transformation to apply
     */
    override fun applyTransformation(interpolatedTime:Float, transformation: Transformation) {
        // Passing interpolatedTime unreversed makes the flash grow from none to full, the reverse
        // of createFlashFromColorAnimation.
        val color = AnimationFactory.blendColorWithAlpha(interpolatedTime, sourceColor, flashColor)
        // SRC_ATOP tints only the opaque pixels of the image.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

}
