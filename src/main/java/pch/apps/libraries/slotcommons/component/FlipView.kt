/*
 * Base view that stacks two inflated faces, top and bottom, and cycles a list of ScoreboardItem
 * through them. setup binds item 0 to the top face and, for two or more items, item 1 to the
 * bottom face, and loads 400 ms flip animators. setupAnimations then starts a Timer that posts a
 * SwitchRunnable to the UI thread every 3000 ms. The indices, nextFlipIsBottom and the animators
 * are shared state that this runnable can reach. The timer is cancelled on detach and rebuilt on
 * attach from the stored start time.
 */
package pch.apps.libraries.slotcommons.component

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.dispatch2.SwitchRunnable
import pch.apps.libraries.slotcommons.R
import java.util.Date
import java.util.Timer
import java.util.TimerTask

abstract class FlipView : RelativeLayout {
    internal var data: List<ScoreboardItem> = emptyList()

    internal var currentIndex: Int = 0
    internal var nextIndex: Int = 0
    abstract val layoutId: Int
    abstract val bottomViewId: Int
    abstract val topViewId: Int

    lateinit var bottomView: View
    lateinit var topView: View

    var hasMultipleItems: Boolean = false

    var flipInAnimator: Animator? = null
    var flipOutAnimator: Animator? = null
    var flipTimer: Timer? = null
    private var flipFirstTime: Date? = null

    internal var nextFlipIsBottom = false

    internal var enabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * layoutId, bottomViewId and topViewId are read here, before a subclass's own property
     * initializers have run, so a subclass must supply them from getter overrides; both faces must
     * exist in the layout or findViewById!! throws.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val container = View.inflate(context, layoutId, this)
        bottomView = container.findViewById<View>(bottomViewId)!!
        topView = container.findViewById<View>(topViewId)!!
        enabled = false
    }

    /**
     * Both faces get the same height and top margin, so they stay aligned when they swap; the
     * score views' params must be MarginLayoutParams.
     */
    fun setScoreLayout(height: Int, topMargin: Int) {
        if (bottomView is InnerView) {
            val innerView = bottomView as InnerView
            val params = innerView.scoreTextView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            params.height = height
            innerView.scoreTextView.layoutParams = params
        }
        if (topView is InnerView) {
            val innerView = topView as InnerView
            val params = innerView.scoreTextView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            params.height = height
            innerView.scoreTextView.layoutParams = params
        }
    }

    fun setTextSizes(nameSize: Float, scoreSize: Float) {
        (bottomView as? InnerView)?.apply {
            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
            scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreSize)
        }
        (topView as? InnerView)?.apply {
            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)
            scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreSize)
        }
    }

    fun updateScoresVisibility(showScores: Boolean) {
        (bottomView as? InnerView)?.let { applyInnerViewState(it, showScores) }
        (topView as? InnerView)?.let { applyInnerViewState(it, showScores) }
    }

    fun setAnimationEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Both faces must implement InnerView, since the casts here are not safe casts.
     */
    fun setScoreColor(color: Int) {
        (topView as InnerView).scoreTextView.setTextColor(color)
        (bottomView as InnerView).scoreTextView.setTextColor(color)
    }

    /**
     * An empty list is ignored and leaves the previous data, indices and bindings in place.
     */
    fun setup(data: List<ScoreboardItem>) {
        if (data.isEmpty()) {
            return
        }

        this.data = data
        // With one item only the top face is bound and gets index -1; the bottom face and the
        // animators are left as they were.
        hasMultipleItems = data.size > 1
        currentIndex = 0
        if (hasMultipleItems) {
            flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_view_in).apply {
                duration = 400
            }
            flipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_view_out).apply {
                duration = 400
            }
            nextIndex = 1
            bottomView.apply {
                (this as? InnerView)?.apply {
                    bind(data[nextIndex],
                            if (this@FlipView.hasMultipleItems) nextIndex else -1)
                }
            }
        }
        (topView as? InnerView)?.apply {
            bind(data[currentIndex],
                    if (this@FlipView.hasMultipleItems) currentIndex else -1)
        }
        // After setup the top face shows currentIndex 0, so currentScoreTextView returns the top
        // face's score.
        nextFlipIsBottom = false
    }

    interface InnerView {
        fun bind(scoreboardItem: ScoreboardItem,
                 currentIndex: Int)

        fun hide()
        val nameTextView: TextView
        val scoreTextView: TextView
    }

    /**
     * Hiding scores also centers the name, but showing them again does not reset that gravity.
     */
    fun applyInnerViewState(innerView: InnerView,
                            showScores: Boolean) {
        innerView.apply {
            nameTextView.visibility = View.VISIBLE
            scoreTextView.visibility = when (showScores) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            if (!showScores) {
                nameTextView.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * The start time is stored before the check so onAttachedToWindow can reschedule later; this
     * must follow setup, since hasMultipleItems is set there.
     */
    fun setupAnimations(firstTime: Date) {
        flipFirstTime = firstTime
        // Checking flipTimer == null keeps repeated calls from scheduling a second timer.
        if (hasMultipleItems && flipTimer == null) {
            flipTimer = Timer()
            val doAsynchronousTask = object : TimerTask() {
                override fun run() {
                    // Timer ticks run on a background thread, so the switch is posted to run on
                    // the view's UI thread.
                    this@FlipView.post(SwitchRunnable(this@FlipView, 4))
                }
            }
            // java.util.Timer runs the first tick at firstTime, or at once if that time has
            // passed, and then waits 3000 ms after each run.
            flipTimer?.schedule(doAsynchronousTask, firstTime, 3000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        flipFirstTime?.let { setupAnimations(it) }
    }

    /**
     * Cancelling and clearing the timer lets onAttachedToWindow create a fresh one, because a
     * cancelled Timer cannot be scheduled again.
     */
    override fun onDetachedFromWindow() {
        flipTimer?.cancel()
        flipTimer = null
        super.onDetachedFromWindow()
    }

    companion object

    /**
     * Returns the bottom face's score view when nextFlipIsBottom is true and the top face's
     * otherwise; it is null if that face is not an InnerView.
     */
    val currentScoreTextView: TextView?
        get() = (if (nextFlipIsBottom) bottomView as? InnerView else topView as? InnerView)?.scoreTextView


}
