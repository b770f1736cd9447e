/*
 * Shows a titled box whose content is a WinnersFlipView filled with scoreboard entries.
 * createContentView builds the flip view and gives both of its text sizes the subtitle dimension.
 * It also reads showScoreValue and scoreColor from XML, which default to visible scores in the
 * orange peel color. The owner then passes entries through setData and starts or stops flipping
 * with enableAnimation and disableAnimation. Each of these calls does nothing while the flip view
 * is still null.
 */
package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import pch.apps.libraries.slotcommons.R

class FlipViewScoreBoxView(
    context: Context,
    attrs: AttributeSet?
) : BoxTitledView(context, attrs, 0) {

    /**
     * Property initializers run in declaration order before the init block, so this color is
     * already set when applyAttributes runs.
     */
    private val defaultScoreColor = ContextCompat.getColor(context, R.color.ui_orange_peel)

    private var winnersFlipView: WinnersFlipView? = null
    private var scoreColor: Int = defaultScoreColor

    init {
        applyAttributes()
    }

    override fun createContentView(attrs: AttributeSet?): View? {
        winnersFlipView = WinnersFlipView(this.context)
        winnersFlipView?.layoutParams =
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val scoreSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_view_subtitle)

        winnersFlipView?.setTextSizes(scoreSize, scoreSize)

        // Scores stay visible unless the XML sets showScoreValue to false, and also when no
        // attributes are passed.
        var showScoreValue = true

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FlipViewScoreBoxView, 0, 0)
            try {
                showScoreValue = a.getBoolean(R.styleable.FlipViewScoreBoxView_showScoreValue, true)
                scoreColor = a.getColor(R.styleable.FlipViewScoreBoxView_scoreColor, defaultScoreColor)
            } finally {
                a.recycle()
            }
        }

        winnersFlipView?.updateScoresVisibility(showScoreValue)

        winnersFlipView?.setScoreColor(scoreColor)

        return winnersFlipView
    }

    fun setData(data: List<ScoreboardItem>) {
        winnersFlipView?.setup(data)
    }

    /** The winners start flipping. */
    fun enableAnimation() {
        winnersFlipView?.setAnimationEnabled(true)
    }

    /** The winners stop flipping. */
    fun disableAnimation() {
        winnersFlipView?.setAnimationEnabled(false)
    }
}
