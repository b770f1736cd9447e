/*
 * Builds a boxed panel with two stacked score rows separated by a thin gray rule; each row is a
 * gray header, a large colored score and an optional gray footer. createContentView reads the
 * texts, pixel sizes, score color and the use_animation flag from XML attributes, and when that
 * flag is set the second row holds a TopScorersFlipView instead of a static score. The other
 * methods later find the child views by id through the getters. So the animatedScore calls do
 * nothing when no flip view was built, and setTextOrHide hides any text that is set to empty.
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.text.StringFormatter
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import java.util.Date

class DoubleScoreBoxView : BoxTitledView {

    /**
     * Looked up from resources on every access rather than cached, so each header, footer and
     * divider reads the current value.
     */
    private val grayColor: Int
        get() = ContextCompat.getColor(context, R.color.slots_machine_gray)

    private val defaultScoreColor: Int = ContextCompat.getColor(context, R.color.ui_orange_peel)

    /**
     * Set only from the use_animation attribute; it decides whether the second row is a flip view
     * and which view createScoreAnimator shakes.
     */
    private var useAnimation: Boolean = false
    /**
     * Starts as the orange default and may be replaced by the scoreColor attribute; it is applied
     * to both static scores and passed on to the flip view by setAnimatedScore and
     * updateSecondScoreboard.
     */
    private var scoreColor: Int = defaultScoreColor
    /**
     * Non-null only when useAnimation was true at build time, because only that branch adds a view
     * with this id.
     */
    private val animatedScore: TopScorersFlipView?
        get() = findViewById<TopScorersFlipView>(R.id.animated_score)
    private val secondScore: TextView?
        get() = findViewById<TextView>(R.id.second_score)
    private val firstHeader: TextView?
        get() = findViewById<TextView>(R.id.first_header)
    private val firstScore: TextView?
        get() = findViewById<TextView>(R.id.first_score)
    private val firstFooter: TextView?
        get() = findViewById<TextView>(R.id.first_footer)
    private val secondHeader: TextView?
        get() = findViewById<TextView>(R.id.second_header)
    private val secondFooter: TextView?
        get() = findViewById<TextView>(R.id.second_footer)

    /**
     * Only the XML-inflation constructor exists, so the view can only be created from a layout or
     * with an attribute set.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        applyAttributes()
    }

    /**
     * Without attributes every text is empty and every size is 0, so headers and footers end up
     * hidden and both scores get a text size of 0 px.
     */
    public override fun createContentView(attrs: AttributeSet?): View? {
        useAnimation = false
        var firstHeaderText: String = ""
        var firstScoreText: String = ""
        var firstFooterText: String = ""
        var secondHeaderText: String = ""
        var secondScoreText: String = ""
        var secondFooterText: String = ""
        var firstHeaderSize = 0
        var firstScoreSize = 0
        var firstFooterSize = 0
        var secondHeaderSize = 0
        var secondScoreSize = 0
        var secondFooterSize = 0

        if (attrs != null) {
            // The TypedArray is recycled in finally so it is returned even if a read throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleScoreBoxView, 0, 0)
            try {
                useAnimation = typedArray.getBoolean(R.styleable.DoubleScoreBoxView_use_animation, useAnimation)
                firstHeaderText = typedArray.getString(R.styleable.DoubleScoreBoxView_first_header) ?: ""
                firstScoreText = typedArray.getString(R.styleable.DoubleScoreBoxView_first_score) ?: ""
                firstFooterText = typedArray.getString(R.styleable.DoubleScoreBoxView_first_footer) ?: ""
                secondHeaderText = typedArray.getString(R.styleable.DoubleScoreBoxView_second_header) ?: ""
                secondScoreText = typedArray.getString(R.styleable.DoubleScoreBoxView_second_score) ?: ""
                secondFooterText = typedArray.getString(R.styleable.DoubleScoreBoxView_second_footer) ?: ""

                // Headers and footers share one default size and both scores share another; each
                // row element can override its default separately.
                val defaultHeaderTextSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_view_subtitle).toInt()
                val defaultScoreTextSize = resources.getDimension(R.dimen.slot_machine_component_box_titled_view_score_average).toInt()
                firstHeaderSize = typedArray.getDimensionPixelSize(R.styleable.DoubleScoreBoxView_first_header_text_size, defaultHeaderTextSize)
                firstScoreSize = typedArray.getDimensionPixelSize(R.styleable.DoubleScoreBoxView_first_score_text_size, defaultScoreTextSize)
                firstFooterSize = typedArray.getDimensionPixelSize(R.styleable.DoubleScoreBoxView_first_footer_text_size, defaultHeaderTextSize)
                secondHeaderSize = typedArray.getDimensionPixelSize(R.styleable.DoubleScoreBoxView_second_header_text_size, defaultHeaderTextSize)
                secondScoreSize = typedArray.getDimensionPixelSize(R.styleable.DoubleScoreBoxView_second_score_text_size, defaultScoreTextSize)
                secondFooterSize = typedArray.getDimensionPixelSize(R.styleable.DoubleScoreBoxView_second_footer_text_size, defaultHeaderTextSize)
                scoreColor = typedArray.getColor(R.styleable.DoubleScoreBoxView_scoreColor, defaultScoreColor)
            } finally {
                typedArray.recycle()
            }
        }

        // The root is a vertical column with a 5dp bottom padding: first row, then the divider,
        // then the second row.
        val view = LinearLayout(context)
        view.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        view.orientation = LinearLayout.VERTICAL
        view.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.view_5dp))
        view.addView(createScoreRow(R.id.first_header, firstHeaderText, firstHeaderSize,
                R.id.first_score, firstScoreText, firstScoreSize,
                R.id.first_footer, firstFooterText, firstFooterSize))

        // The divider is borderSize pixels tall and inset on both sides by the box padding, so it
        // does not touch the box border.
        val breakLine = View(context)
        val borderSize = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_border)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.slot_machine_component_box_titled_view_padding)
        val linearLayoutParams = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, borderSize)
        linearLayoutParams.leftMargin = horizontalPadding
        linearLayoutParams.rightMargin = horizontalPadding
        breakLine.layoutParams = linearLayoutParams
        breakLine.setBackgroundColor(grayColor)
        view.addView(breakLine)

        // In animated mode the second row keeps only its header text; the flip view takes the
        // place of the score and footer, so second_score and second_footer do not exist in this
        // mode.
        if (useAnimation) {
            val header = createHeaderView(R.id.second_header, secondHeaderSize, secondHeaderText)
            val flipView = TopScorersFlipView(context)
            flipView.id = R.id.animated_score
            // Header and score sizes become the flip view's name and score sizes, both in pixels.
            flipView.setTextSizes(secondHeaderSize.toFloat(), secondScoreSize.toFloat())
            flipView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            flipView.gravity = Gravity.CENTER
            header.addView(flipView)
            view.addView(header)
        } else {
            view.addView(createScoreRow(R.id.second_header, secondHeaderText, secondHeaderSize, R.id.second_score, secondScoreText, secondScoreSize, R.id.second_footer, secondFooterText, secondFooterSize))
        }

        return view
    }

    /**
     * Builds header, score and footer in a single vertical container that is returned to the
     * caller; sizes are in raw pixels.
     */
    private fun createScoreRow(@IdRes headerId: Int, header: String, headerSize: Int, @IdRes scoreId: Int, score: String, scoreSize: Int, @IdRes footerId: Int, footer: String, footerSize: Int): LinearLayout {
        val headerView = createHeaderView(headerId, headerSize, header)

        val scoreTextView = TextView(context)
        scoreTextView.id = scoreId
        scoreTextView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        scoreTextView.gravity = Gravity.CENTER
        scoreTextView.setTextColor(scoreColor)
        scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreSize.toFloat())
        // An empty score leaves the TextView blank but still visible, so it keeps its place in the
        // layout, unlike an empty header or footer.
        if (!TextUtils.isEmpty(score)) {
            scoreTextView.text = score
        }
        headerView.addView(scoreTextView)

        val additionalInformationTextView = TextView(context)
        additionalInformationTextView.id = footerId
        val footerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The negative top margin pulls the footer 3dp up toward the score.
        footerParams.topMargin = resources.getDimensionPixelOffset(R.dimen.negative_3dp)
        additionalInformationTextView.layoutParams = footerParams
        additionalInformationTextView.gravity = Gravity.CENTER
        additionalInformationTextView.setTextColor(grayColor)
        additionalInformationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerSize.toFloat())
        // An empty footer is removed with GONE, so a row without a footer takes no space for it.
        if (!TextUtils.isEmpty(footer)) {
            additionalInformationTextView.text = footer
        } else {
            additionalInformationTextView.visibility = View.GONE
        }
        headerView.addView(additionalInformationTextView)

        return headerView
    }

    /**
     * Returns one set in which both scores shake together for duration ms with a 10dp offset; it
     * needs first_score, and in static mode second_score, to exist.
     */
    fun createScoreAnimator(duration: Long): Animator {
        val set = StringFormatter.animatorSetWithDelay(0L)
        val offset = resources.getDimensionPixelOffset(R.dimen.view_10dp)
        set.playTogether(AnimationFactory.createShakeAnimation(firstScore!!, duration, true, offset))
        // In animated mode it shakes the score of whichever flip face currentScoreTextView reports
        // as showing now, so the shake follows the flip.
        set.playTogether(AnimationFactory.createShakeAnimation((if (useAnimation) animatedScore!!.currentScoreTextView else secondScore)!!, duration, true, offset))
        return set
    }


    /**
     * The container gets a 5dp top padding; callers append further children below the title.
     */
    private fun createHeaderView(@IdRes headerId: Int, textSize: Int, text: String): LinearLayout {
        val view = LinearLayout(context)
        view.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        view.orientation = LinearLayout.VERTICAL
        view.setPadding(0, resources.getDimensionPixelOffset(R.dimen.view_5dp), 0, 0)

        val titleTextView = TextView(context)
        titleTextView.id = headerId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The negative bottom margin pulls whatever follows the title 5dp closer to it.
        layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.negative_5dp)
        titleTextView.layoutParams = layoutParams
        titleTextView.gravity = Gravity.CENTER
        titleTextView.setTextColor(grayColor)
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        if (!text.isEmpty()) {
            titleTextView.text = text
        } else {
            titleTextView.visibility = View.GONE
        }
        view.addView(titleTextView)

        return view
    }

    /**
     * The header is hidden when empty; the data and color reach the flip view only in animated
     * mode, and an empty list is ignored by FlipView.setup.
     */
    fun updateSecondScoreboard(header: String, data: List<ScoreboardItem>) {
        setTextOrHide(secondHeader, header)
        animatedScore?.setup(data)
        animatedScore?.setScoreColor(scoreColor)
    }

    fun setFirstScoreboard(header: String, score: String) {
        setTextOrHide(firstHeader, header)
        setTextOrHide(firstScore, score)
        // The footer is always hidden here, whatever text it had from XML.
        setTextOrHide(firstFooter, "")
    }

    /**
     * With more than one top scorer the second row flips through them.
     */
    fun enableMultipleScores() {
        animatedScore?.setAnimationEnabled(true)
    }

    /**
     * An empty score hides the first score view instead of blanking it.
     */
    fun setFirstScore(score: String) {
        setTextOrHide(firstScore, score)
    }

    /**
     * Flipping is enabled first; setupAnimations starts the timer only if setAnimatedScore or
     * updateSecondScoreboard has already given the flip view more than one item.
     */
    fun startFlipAnimation(firstTime: Date) {
        animatedScore?.setAnimationEnabled(true)
        animatedScore?.setupAnimations(firstTime)
    }

    /**
     * Same as updateSecondScoreboard without touching the header.
     */
    fun setAnimatedScore(data: List<ScoreboardItem>) {
        animatedScore?.setup(data)
        animatedScore?.setScoreColor(scoreColor)
    }

    companion object {

        /**
         * The TextView must be non-null, and null or empty text sets it to GONE; a later non-empty
         * call makes it VISIBLE again.
         */
        fun setTextOrHide(textView: TextView?, text: String?) {
            if (!TextUtils.isEmpty(text)) {
                textView!!.text = text
                textView.visibility = View.VISIBLE
            } else {
                textView!!.visibility = View.GONE
            }
        }
    }

}
