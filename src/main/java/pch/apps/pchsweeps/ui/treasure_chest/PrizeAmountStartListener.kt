package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.BlurMaskFilter
import android.view.View
import com.robinhood.ticker.TickerView
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import app.chest.listeners.PrizeTickerRunnable

class PrizeAmountStartListener(
    private val amountIndex: Int,
    private val durationMs: Long,
    private val tickerView: TickerView,
    private val barView: PrizeBarView
) : SimpleStartAnimatorListener() {

    /**
     * Fades the amount in over half the prize duration, then blurs its paint by one fifth of the
     * text size, so 40 px text gets an 8 px blur radius.
     */
    override fun onAnimationStart(animation: Animator) {
        ObjectAnimator.ofFloat(tickerView, View.ALPHA, 0f, 1f).apply {
            duration = this@PrizeAmountStartListener.durationMs / 2
        }.start()

        // setting paint
        val style = BlurMaskFilter.Blur.NORMAL
        val radius = tickerView.textSize / 5

        val mPaint = tickerView.textPaint
        // Hardware rendering below API 28 ignores the blur filter, so the ticker draws in software
        // either way.
        tickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // style is a non-null constant, so only a radius of 0 or less takes the branch that
        // clears the blur.
        if (style != null && radius > 0) {
            mPaint.maskFilter = BlurMaskFilter(radius, style)
        } else {
            mPaint.maskFilter = null
        }

        PrizeTickerRunnable(amountIndex, durationMs, tickerView, barView).also {
            // The ticker runnable starts at 77% of the duration, which is 770 ms of 1000, and is
            // recorded so the bar can cancel it.
            barView.postDelayed(it, (durationMs * 0.77).toLong())
            barView.pendingCallbacks += it
        }
    }
}
