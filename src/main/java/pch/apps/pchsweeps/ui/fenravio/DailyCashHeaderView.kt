/*
 * A header layout with a button, a back icon and a links header. Taps on the button and the icon
 * go through HeaderTapListener with indices 0 and 1. After the parent's layout, the button's touch
 * area grows by a dimension on every side. The icon and the links header are exposed for
 * DailyCashHeaderAnimator to fade between them. updateLinksOptions resets the links header and
 * then shows either the two rule links or the fallback.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import belrarel.GenericDialogOpenListener
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashHeaderViewBinding
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService.TapOption
import pch.apps.pchsweeps.ui.HeaderView
import ui.listeners.HeaderTapListener

class DailyCashHeaderView : ConstraintLayout {
    val binding: DailyCashHeaderViewBinding
    /**
     * Stays null until setOnTapListener is called.
     */
    internal var onTapListener: OnTapListener? = null
    val backIV: ImageView
    val linksHeaderView: HeaderView

    interface OnTapListener {
        fun onPrimaryTap()

        fun onSecondaryTap()
    }

    /**
     * Passes defaultFlags, which is 0, as the style attribute, so no default style attribute is
     * applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defaultFlags)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.fenravio_header_view, this)
        binding = DailyCashHeaderViewBinding.bind(this)
        backIV = binding.icon
        linksHeaderView = binding.header
        linksHeaderView.setDefaultBackgroundColor(R.color.transparent)
        val price: AnimatedButton = binding.button
        price.setOnClickListener(HeaderTapListener(this, 0))
        // getDimension already returns pixels for the current display.
        var size = price.resources.getDimension(R.dimen.back_to_fenravio_button_hit_size)
        // The dimension is already in pixels, so it is applied as pixels and not scaled again.
        size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            size,
            Resources.getSystem().displayMetrics
        )
        val amountSize = size.toInt()
        // The cast requires the button's parent to be a View.
        val par = price.parent as View
        // Enlarge the button's touch area once the parent has been laid out
        par.post(object : Runnable {
            override fun run() {
                val r = Rect()
                price.getHitRect(r)
                // For example, a 100×40 hit rect with amountSize 12 becomes 124×64, measured in
                // the parent's coordinates.
                r.top -= amountSize
                r.bottom += amountSize
                r.left -= amountSize
                r.right += amountSize
                // A parent holds only one TouchDelegate, so this replaces any delegate it had
                // before.
                par.touchDelegate = TouchDelegate(r, price)
            }
        })
        backIV.setOnClickListener(HeaderTapListener(this, 1))
    }

    fun setOnTapListener(listener: OnTapListener) {
        this.onTapListener = listener
    }

    /**
     * Shows the official rules and sweepstakes facts links, as the app wall's header does; a tap
     * reports its option (RULES or FACTS) to tapCallback and opens the link in the header's web
     * view dialog. Without both URLs only the fallback layout shows.
     */
    fun updateLinksOptions(officialRulesUrl: String, sweepFactsUrl: String, tapCallback: (TapOption?) -> Unit) {
        linksHeaderView.apply {
            // Resetting first lets repeated calls rebuild the header without earlier sections or
            // listeners left over.
            hideAllSections()
            clearListeners()

            // If either URL is empty, the links are not wired and only the fallback layout
            // appears.
            if (officialRulesUrl.isNotEmpty() && sweepFactsUrl.isNotEmpty()) {
                // The cast throws if the listener passes back anything other than a TapOption or
                // null.
                val callback: (Any?) -> Unit = { option -> tapCallback(option as TapOption?) }
                this.binding.officialRulesButton.setOnClickListener(GenericDialogOpenListener(callback, TapOption.RULES, this, officialRulesUrl))
                this.binding.sweepstakesFactsButton.setOnClickListener(GenericDialogOpenListener(callback, TapOption.FACTS, this, sweepFactsUrl))
                this.binding.termsAndConditionsLayout.visibility = View.VISIBLE
            } else {
                this.binding.fallbackLayout.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val defaultFlags: Int = 0
    }
}
