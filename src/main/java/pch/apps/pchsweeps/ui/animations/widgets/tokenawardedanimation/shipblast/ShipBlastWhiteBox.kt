package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import java.util.Random

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox

/**
 * Builds seven hidden rain drops of 30 by 100 pixels that share one LayoutParams object.
 */
class ShipBlastWhiteBox(context: Context, attrs: AttributeSet) : BaseWhiteBox(context, attrs) {

    var animatorSet: AnimatorSet? = null
    val random = Random()
    var drops = arrayOf<ImageView>()

    init {
        val width = 30
        val height = 100

        val params = FrameLayout.LayoutParams(width, height)

        // The count of 7 must match the loop in ShipBlastStartRainListener, which indexes drops 0
        // to 6.
        repeat(7) {
            val iv = ImageView(this.context)
            iv.layoutParams = params
            iv.setImageResource(R.drawable.token_ship_rain)
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.alpha = 0f
            drops += iv
            addView(iv)
        }
    }
}
