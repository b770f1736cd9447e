/*
 * Shows a prize amount on a prize bar's ticker. It clears the ticker paint's mask filter under
 * software rendering, fades in the bar's second label for super prizes, then sets the amount with
 * US digit grouping, e.g. 1234567 becomes 1,234,567.
 */
package app.chest.listeners

import android.animation.ObjectAnimator
import android.view.View
import com.robinhood.ticker.TickerView
import java.text.NumberFormat
import java.util.Locale
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarView

class PrizeTickerRunnable(
    private val amount: Int,
    private val durationMillis: Long,
    private val tickerView: TickerView,
    private val prizeBar: PrizeBarView
) : Runnable {
    override fun run() {
        val currentPaint = tickerView.textPaint
        tickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        currentPaint.setMaskFilter(null)
        if (prizeBar.viewType == OpenChestView.Type.SUPER_PRIZE) {
            val values = floatArrayOf(0f, 1f)
            val alphaAnimator = ObjectAnimator.ofFloat(
                prizeBar.binding.label2,
                View.ALPHA,
                *values
            )
            // With durationMillis 900 the fade lasts 300 ms, and integer division drops any
            // remainder.
            alphaAnimator.duration = durationMillis / 3
            alphaAnimator.start()
        }
        tickerView.setText(NumberFormat.getNumberInstance(Locale.US).format(amount), false)
    }
}
