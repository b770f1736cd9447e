/*
 * Shows progress toward a token goal in a scrolling layout: setAmount fills in the goal image, the
 * pop-up text, the status bar and a tint on the goal image, while onLayout runs two one-time
 * sizing steps. The info button asks popUpListener to show only after the first layout with a
 * measured goal image has set animated, and only while ready is true.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.ComponentTokenEarnerLayoutBinding
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.utils.Utility

class TokenEarnerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Tints the goal image once tokens reach the goal; SRC_ATOP keeps the image's own
     * transparency.
     */
    private val overlayFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.slots_component_token_earner_overlay), PorterDuff.Mode.SRC_ATOP)

    interface PopUpListener {
        fun show()
        fun dismiss()
    }

    companion object {
        private const val initialState = 0
    }

    val binding = ComponentTokenEarnerLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var widthLaidOut = false
    private var progressInitialized = false

    var popUpListener: PopUpListener? = null

    var currentTokens = initialState
    var amountGoal = initialState

    private var animated = false
    var ready = true

    init {
        clipChildren = false
        clipToPadding = false

        binding.infoButton.setOnClickListener {
            if (animated && ready) {
                popUpListener?.show()
            }
        }
    }

    fun setAmount(amount: Int, tokens: Int, currencyFormattedValue: String) {
        // Only goals of 10000 and 100000 have images, so any other amount leaves the previous
        // image in place.
        when (amount) {
            10000 -> binding.tokenMax.setImageResource(R.drawable.token_earner_amount_10k)
            100000 -> binding.tokenMax.setImageResource(R.drawable.token_earner_amount_100k)
        }

        binding.popUpMessage.setPriceAndTokens(currencyFormattedValue, StringUtils.formatNumber(amount.toLong()))

        binding.tokenMax.apply {
            // For example, 10000 tokens toward a 10000 goal tints the image, while 9999 clears the
            // tint.
            if (tokens >= amount) {
                colorFilter = overlayFilter
            } else {
                clearColorFilter()
            }
        }

        amountGoal = amount
        currentTokens = tokens

        binding.statusBar.apply {
            maxProgress = amount
            progress = currentTokens
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // The flag limits the title shrink to the first layout with a width; the title is fitted
        // 4dp narrower than this view.
        if (this.width > 0 && !widthLaidOut) {
            widthLaidOut = true
            Utility.shrinkTextToWidth(binding.title, this.width - resources.getDimensionPixelOffset(R.dimen.view_4dp))
        }

        // Waits until the goal image is measured before resetting the status bar, then sets
        // animated so the info button can open the pop-up.
        if (binding.tokenMax.width > 0 && !progressInitialized) {
            progressInitialized = true
            binding.statusBar.resetLayout()
            animated = true
        }
    }
}
