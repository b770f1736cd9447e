/*
 * Shows a titled box holding a vertical, numbered list of name and score rows that are added one
 * at a time. createContentView builds the padded vertical container. Each addRow call appends a
 * horizontal row of TextViews styled by createTextView, holding a rank, a truncated name and a
 * right-aligned score. The rank counter is never reset, so ranks keep rising with every call.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.ui.utils.StringUtils

class ListScoreBoxView(
    context: Context,
    attrs: AttributeSet?
) : BoxTitledView(context, attrs, 0) {

    private val textColor = ContextCompat.getColor(context, R.color.slots_machine_gray)

    private var listContainer: LinearLayout? = null
    /**
     * Rank of the most recent row, starting at 1. It rises on every addRow call, including calls
     * that add an empty row.
     */
    private var rowCount = 0

    init {
        applyAttributes()
    }

    override fun createContentView(attrs: AttributeSet?): View? {
        listContainer = LinearLayout(this.context)
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        listContainer?.layoutParams = params
        listContainer?.orientation = LinearLayout.VERTICAL

        val sixTeenDp = resources.getDimensionPixelOffset(R.dimen.view_2dp)
        val threeDp = resources.getDimensionPixelOffset(R.dimen.view_5dp)
        listContainer?.setPadding(sixTeenDp, threeDp, sixTeenDp, threeDp)

        return listContainer
    }

    fun addRow(name: String, score: String) {
        // This is counted before the empty-name check, so an empty name still uses up a rank. For
        // example, addRow("", "5") followed by addRow("Ann", "10") shows "2. " on the Ann row.
        rowCount++

        val row = LinearLayout(this.context)
        val lps = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        row.setLayoutParams(lps)
        row.setOrientation(LinearLayout.HORIZONTAL)

        val twoDp = resources.getDimensionPixelOffset(R.dimen.view_1dp)
        row.setPadding(twoDp, 0, twoDp, 0)

        // With an empty name the row is still added, but it has no children and no vertical
        // padding, so its wrap-content height is zero.
        if (!TextUtils.isEmpty(name)) {
            row.addView(createTextView("$rowCount. "))
            row.addView(createTextView(StringUtils.truncateName(10, name, false)))
            val scoreTextView = createTextView(score)

            // Zero width with weight 1 lets the score fill the remaining row space
            val tvLayoutParams = scoreTextView.layoutParams as LinearLayout.LayoutParams
            tvLayoutParams.width = 0
            tvLayoutParams.weight = 1.0f
            scoreTextView.layoutParams = tvLayoutParams
            scoreTextView.gravity = Gravity.RIGHT
            row.addView(scoreTextView)
        }

        listContainer?.addView(row)
    }

    /**
     * Builds a wrap-content TextView in the list gray color with a light sans-serif typeface. The
     * size is set in raw pixels because getDimension has already converted the list text dimension
     * to pixels.
     */
    private fun createTextView(text: String): TextView {
        val textView = TextView(this.context)
        val lps = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textView.layoutParams = lps
        textView.setTextColor(textColor)
        val textSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_list_text)
        textView.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        textView.text = text
        return textView
    }
}
