/*
 * Plays a one-shot rain of seven drop images inside a white box. init adds the drops, invisible
 * and sized 30 by 100 pixels. startRain gives each drop a random x and a fall-and-fade animation,
 * runs them in one set and keeps that set in animatorSet. If the set is cancelled, its listener
 * hides the drops.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import java.util.Random

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox

class ShipBlastWhiteBox(context: Context, attrs: AttributeSet) : BaseWhiteBox(context, attrs) {

    /**
     * The most recently started rain set; null until startRain runs.
     */
    var animatorSet: AnimatorSet? = null
    val random = Random()
    var drops = arrayOf<ImageView>()

    init {
        val width = 30
        val height = 100

        // One params object is shared by all seven drops.
        val params = FrameLayout.LayoutParams(width, height)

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

    /**
     * Each drop falls once through the box from a random point along its top, fading in and out,
     * starting at a random moment within the first second; a cancel hides them all again
     * (ShipBlastStartRainListener).
     */
    fun startRain() {
        val set = AnimatorSet()
        drops.forEach { drop ->
            drop.x = random.nextInt(maxOf(width - drop.layoutParams.width, 1)).toFloat()
            // Each drop starts one drop-height above the top (-100) and ends one box-height down.
            val fall = ObjectAnimator.ofFloat(drop, View.TRANSLATION_Y, -drop.layoutParams.height.toFloat(), height.toFloat())
            val fade = ObjectAnimator.ofFloat(drop, View.ALPHA, 0f, 1f, 0f)
            val dropSet = AnimatorSet()
            dropSet.playTogether(fall, fade)
            dropSet.duration = 600L
            // Delays run from 0 to 999 ms, so the whole rain finishes within 1599 ms.
            dropSet.startDelay = random.nextInt(1000).toLong()
            set.playTogether(dropSet)
        }
        set.addListener(ShipBlastStartRainListener(this))
        animatorSet = set
        set.start()
    }
}
