/*
 * Shows a titled box whose content is a TopScorersFlipView, with animation switched on as soon as
 * it is created. createContentView sets its gravity, two text sizes and a score layout from
 * dimension resources. It applies scoreColor only when XML attributes exist. setScorers then hands
 * the list to the flip view and does nothing before the flip view exists.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R

class ScorersFlipBoxView(
    context: Context,
    attrs: AttributeSet?
) : BoxTitledView(context, attrs, 0) {

    private val defaultScoreColor = ContextCompat.getColor(this.context, R.color.ui_orange_peel)

    private var topScorersFlipView: TopScorersFlipView? = null

    init {
        applyAttributes()
    }

    override fun createContentView(attrs: AttributeSet?): View? {
        topScorersFlipView = TopScorersFlipView(this.context)
        topScorersFlipView?.setAnimationEnabled(true)
        topScorersFlipView?.gravity = Gravity.CENTER

        // getDimensionPixelSize rounds each dimension to whole pixels before the float conversion,
        // unlike the fractional sizes that getDimension returns.
        topScorersFlipView?.setTextSizes(
            resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_subtitle).toFloat(),
            resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_score_big).toFloat()
        )

        topScorersFlipView?.setScoreLayout(
            resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_score_big_height),
            resources.getDimensionPixelSize(R.dimen.negative_10dp)
        )

        // Without attributes no color is set here, so the flip view keeps its own color and
        // defaultScoreColor goes unused.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ScorersFlipBoxView, 0, 0)
            try {
                val scoreColor = a.getColor(R.styleable.ScorersFlipBoxView_scoreColor, defaultScoreColor)
                topScorersFlipView?.setScoreColor(scoreColor)
            } finally {
                a.recycle()
            }
        }

        return topScorersFlipView
    }

    fun setScorers(scorers: List<ScoreboardItem>) {
        topScorersFlipView?.setup(scorers)
    }
}
