/*
 * A prize bar whose look is set once, from an XML enum attribute, and whose amount is later rolled
 * up on a digit ticker. Construction reads the attribute, maps it to an OpenChestView.Type and, in
 * one pass, styles the label, icon, label2 visibility and a stroked rounded background. setAmount
 * attaches a single PrizeAmountStartListener that fades the ticker in and posts a delayed runnable
 * tracked in pendingCallbacks. clearPendingCallbacks and resetTicker undo that state so the bar
 * can be animated again.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.robinhood.ticker.TickerView
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.TreasureChestPrizeBarViewBinding
import pch.apps.libraries.ui.utils.Utility

class PrizeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without attaching, then added by hand, so the layout's root becomes one child of
     * this bar.
     */
    val binding = TreasureChestPrizeBarViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.treasure_chest_prize_bar_view, this, false).also {
            addView(it)
        },
    )

    /**
     * Stroke width in dp; setType converts it to pixels at each use, so strokePx below still holds
     * dp.
     */
    private val strokeWidthDp = 2f

    /**
     * Runnables posted on this bar by PrizeAmountStartListener, which appends one each time a roll
     * starts; kept so clearPendingCallbacks can take them off the view's queue.
     */
    var pendingCallbacks = listOf<Runnable>()

    // digits in descending order, used as the ticker's character list
    val digitCharacters = "9876543210"

    /**
     * Null when the attribute's value matches no Type; setType then leaves the label and icon as
     * laid out.
     */
    var viewType: OpenChestView.Type? = null

    /**
     * The one listener currently on the ticker, kept so setAmount can remove it before adding the
     * next.
     */
    private var amountListener: PrizeAmountStartListener? = null

    init {
        if (attrs != null) {
            // DEFAULT_VALUE serves as default style attribute, default style resource, and the
            // value an absent enum reads as.
            val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.TreasureChestPrizeBarView, DEFAULT_VALUE, DEFAULT_VALUE)
            val enum = attributeArray.getInt(ENUM_VALUE, DEFAULT_VALUE)
            // Matches on each Type's value field rather than its ordinal; no match gives null.
            setType(OpenChestView.Type.values().find { it.value == enum })
            attributeArray.recycle()
        }
    }

    private fun setType(type: OpenChestView.Type?) {
        viewType = type
        // The drawable is mutated so each bar's setStroke call recolours only its own background.
        val bg = ResourcesCompat.getDrawable(resources, R.drawable.treasure_chest_rounded_rectangle_white_bg, null)?.mutate() as GradientDrawable
        val prizeRibbon = getIconIV()
        val amountText = binding.ticker
        // Only these ten digits are in the list, so each column scrolls upward through them.
        amountText.setCharacterLists(digitCharacters)
        amountText.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        amountText.animationInterpolator = FastOutSlowInInterpolator()
        amountText.gravity = Gravity.END
        // The ticker starts transparent; PrizeAmountStartListener fades it in when the roll
        // begins.
        amountText.alpha = 0f
        val strokePx = strokeWidthDp

        // Every branch sets label text and colour, icon and stroke colour; only SUPER_PRIZE shows
        // label2 and only FENRAVIO tilts the icon by 10°.
        when (viewType) {
            OpenChestView.Type.TOKENS -> {
                binding.label1.setText(R.string.tokens_text)
                binding.label1.setTextColor(ContextCompat.getColor(binding.label1.context, R.color.silver_300))

                prizeRibbon.setImageResource(R.drawable.ic_giveaway_face_64dp_jewel)

                bg.setStroke(Utility.dpToPx(context, strokePx).toInt(),  ContextCompat.getColor(context, R.color.silver_300))
            }

            OpenChestView.Type.SUPER_PRIZE -> {
                binding.label1.setText(R.string.super_prize_text)
                binding.label1.setTextColor(ContextCompat.getColor(binding.label1.context, R.color.gold_300))

                prizeRibbon.setImageResource(R.drawable.ic_giveaway_shield_64dp_jewel)

                bg.setStroke(Utility.dpToPx(context, strokePx).toInt(),  ContextCompat.getColor(context, R.color.gold_300))

                binding.label2.visibility = VISIBLE
            }

            OpenChestView.Type.GRAND_PRIZE -> {
                binding.label1.setText(R.string.grand_prize_text)
                binding.label1.setTextColor(ContextCompat.getColor(binding.label1.context, R.color.goldenrod_500))

                prizeRibbon.setImageResource(R.drawable.ic_giveaway_crown_64dp_jewel)

                bg.setStroke(Utility.dpToPx(context, strokePx).toInt(),  ContextCompat.getColor(context, R.color.goldenrod_500))
            }

            OpenChestView.Type.FENRAVIO -> {
                binding.label1.setText(R.string.fenravio_prize_text)
                binding.label1.setTextColor(ContextCompat.getColor(binding.label1.context, R.color.green_300))

                prizeRibbon.setImageResource(R.drawable.ic_coins)
                prizeRibbon.rotation = 10f

                bg.setStroke(Utility.dpToPx(context, strokePx).toInt(),  ContextCompat.getColor(context, R.color.green_300))
            }

            else -> {}
        }

        // Assigned for every type, null included, so a bar with no matching type still gets the
        // rounded background, with no stroke set here.
        background = bg
    }

    /**
     * Needed before the bar is reused, or a runnable posted for an earlier amount can still fire;
     * the list is emptied afterwards.
     */
    fun clearPendingCallbacks() {
        pendingCallbacks.forEach {
            removeCallbacks(it)
        }
        pendingCallbacks = listOf()
    }

    /**
     * Returns the bar to full opacity with a hidden, empty ticker, ready for the next setAmount.
     */
    fun resetTicker() {
        alpha = 1f
        binding.ticker.alpha = 0f
        binding.ticker.text = ""
    }

    fun getIconIV() = binding.imageView

    /**
     * The amount rolls up on the ticker over [duration] ms: as the roll starts it fades in blurred,
     * and it settles sharp (PrizeAmountStartListener).
     */
    fun setAmount(amount: Int, duration: Long) {
        binding.ticker.setAnimationDuration(duration)
        // Removing the previous listener keeps one per bar; otherwise each setAmount would add
        // another that fades the ticker and posts a runnable again on every later roll.
        amountListener?.let { binding.ticker.removeAnimatorListener(it) }
        amountListener = PrizeAmountStartListener(amount, duration, binding.ticker, this)
        binding.ticker.addAnimatorListener(amountListener!!)
        // With duration 2000, for example, the ticker fades in over 1000 ms and the follow-up
        // runnable is posted for 1540 ms (2000 × 0.77) after the roll starts.
        binding.ticker.setText(amount.toString(), true)
    }

    companion object {
        /**
         * Zero doubles as default style attribute, default style resource and fallback enum value.
         */
        const val DEFAULT_VALUE = 0
        const val ENUM_VALUE = 0
    }
}
