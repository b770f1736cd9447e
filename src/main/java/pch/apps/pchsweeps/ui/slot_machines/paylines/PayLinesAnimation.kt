package pch.apps.pchsweeps.ui.slot_machines.paylines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView
import timber.log.Timber

/**
 * One pay line over the reels: a line in the pay line's colour drawn from the first reel to the
 * last through the row that the line names on each reel, held, then faded; the animation then
 * finishes and tells its listeners.
 */
@SuppressLint("ViewConstructor")
class PayLinesAnimation(context: Context, soundPlayer: SoundPlayer?) :
    Animation(context, null, 0, soundPlayer) {
    private var last = false
    val isLast: Boolean
        get() = last
    private var reelContainer: ReelContainerView? = null
    private var owner: View? = null
    private var rows: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val shown = Path()
    private var progress = 0f

    init {
        setWillNotDraw(false)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setIsLast(isLast: Boolean) {
        last = isLast
    }

    /**
     * The line runs over the container's reels, through payLine[i] (the row, 0 at the top) on
     * reel i, in the colour hexValue; owner is the machine that shows it.
     */
    fun bind(reelContainer: ReelContainerView, owner: View, payLine: List<Int>?, hexValue: String?) {
        this.reelContainer = reelContainer
        this.owner = owner
        this.rows = payLine ?: emptyList()
        paint.color = try {
            Color.parseColor(if (hexValue == null || hexValue.startsWith("#")) hexValue else "#$hexValue")
        } catch (e: RuntimeException) {
            Timber.w("Pay line colour %s not readable", hexValue)
            Color.WHITE
        }
    }

    /** Draws the line (once the machine is still showing), then holds and fades it. */
    fun play() {
        if (owner?.isAttachedToWindow == false) {
            return
        }
        val draw = ValueAnimator.ofFloat(0f, 1f)
        draw.duration = DRAW_DURATION
        draw.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        val fade = ValueAnimator.ofFloat(1f, 0f)
        fade.startDelay = DRAW_DURATION + HOLD_DURATION
        fade.duration = FADE_DURATION
        fade.addUpdateListener { alpha = it.animatedValue as Float }
        fade.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onFinished()
            }
        })
        animators?.add(draw)
        animators?.add(fade)
        startAnimation()
    }

    /** Ends the line at once; its listeners hear that it finished. */
    fun stop() {
        onFinished()
    }

    override fun getSoundResourceIds(): IntArray = IntArray(0)

    override fun startAnimation() {
        notifyStarted()
        animators?.forEach { it.start() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val container = reelContainer ?: return
        val reels = container.mReels
        if (rows.isEmpty() || reels.isEmpty()) {
            return
        }
        val origin = IntArray(2)
        val target = IntArray(2)
        getLocationInWindow(origin)
        container.getLocationInWindow(target)
        val dx = (target[0] - origin[0]).toFloat()
        val dy = (target[1] - origin[1]).toFloat()
        path.reset()
        for ((i, row) in rows.withIndex()) {
            val reel = reels.getOrNull(i) ?: break
            val cellHeight = reel.height / ROWS.toFloat()
            val x = dx + reel.x + reel.width / 2f
            val y = dy + reel.y + cellHeight * row + cellHeight / 2f
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        paint.strokeWidth = reels[0].height / ROWS.toFloat() / 10f
        val measure = PathMeasure(path, false)
        shown.reset()
        measure.getSegment(0f, measure.length * progress, shown, true)
        canvas.drawPath(shown, paint)
    }

    companion object {
        private const val ROWS = 3
        private const val DRAW_DURATION = 500L
        private const val HOLD_DURATION = 1200L
        private const val FADE_DURATION = 300L
    }
}
