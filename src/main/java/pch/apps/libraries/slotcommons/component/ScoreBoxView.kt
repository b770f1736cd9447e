/*
 * Shows a titled box whose content is a single centered, bold TextView displaying one score.
 * createContentView reads the initial score text, an AVERAGE or BIG size and a color from XML.
 * Missing values fall back to empty text, AVERAGE and the orange peel color. setScore later
 * replaces the text.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R

class ScoreBoxView(
    context: Context,
    attrs: AttributeSet?
) : BoxTitledView(context, attrs, 0) {

    private val defaultScoreColor = ContextCompat.getColor(context, R.color.ui_orange_peel)

    private var scoreView: TextView? = null

    init {
        applyAttributes()
    }

    override fun createContentView(attrs: AttributeSet?): View? {
        scoreView = TextView(this.context)
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scoreView?.layoutParams = params
        scoreView?.gravity = Gravity.CENTER

        scoreView?.setTypeface(null, Typeface.BOLD)

        var score = ""
        var scoreSize = ScoreSize.AVERAGE
        var scoreColor = defaultScoreColor

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ScoreBoxView, 0, 0)
            try {
                score = a.getString(R.styleable.ScoreBoxView_score) ?: ""
                // The XML integer picks the enum by position, so 0 selects AVERAGE and 1 selects
                // BIG. When the attribute is absent, the ordinal of AVERAGE is used.
                scoreSize = ScoreSize.values()[a.getInt(R.styleable.ScoreBoxView_scoreSize, scoreSize.ordinal)]
                scoreColor = a.getColor(R.styleable.ScoreBoxView_scoreColor, scoreColor)
            } finally {
                a.recycle()
            }
        }

        scoreView?.setTextColor(scoreColor)

        // An empty score from XML leaves the TextView's text untouched instead of assigning an
        // empty string.
        if (!TextUtils.isEmpty(score)) {
            scoreView?.text = score
        }

        val textSize: Float

        if (scoreSize == ScoreSize.AVERAGE) {
            textSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_view_score_average)
        } else {
            textSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_view_score_big)
        }

        // The size is given in COMPLEX_UNIT_PX because getDimension has already converted both
        // dimensions to pixels.
        scoreView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        return scoreView
    }

    /**
     * A null score shows no text. The call does nothing while scoreView has not been created.
     */
    fun setScore(score: String?) {
        scoreView?.text = score
    }

    enum class ScoreSize {
        AVERAGE, BIG
    }
}
