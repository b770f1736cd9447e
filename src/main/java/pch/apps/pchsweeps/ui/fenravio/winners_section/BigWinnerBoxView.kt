/*
 * A constraint-layout box that inflates the big-winner container into itself, exposes four text
 * views from that binding for callers to fill, and recolors the details layout's gradient
 * background from a color string.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.databinding.DailyCashBigWinnerContainerBinding

class BigWinnerBoxView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = DailyCashBigWinnerContainerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        binding.detailsLayout.clipToOutline = true
    }

    private fun getBackgroundDrawable(): GradientDrawable {
        // The details layout's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        return binding.detailsLayout.background as GradientDrawable
    }

    val userNameTV: TextView
        get() = binding.nameText

    val locationTV: TextView
        get() = binding.footerText

    val dateTV: TextView
        get() = binding.dateText

    val prizeTV: TextView
        get() = binding.amountText

    fun setHeaderBackgroundColor(backgroundColor: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        getBackgroundDrawable().setColor(Color.parseColor(backgroundColor))
    }
}
