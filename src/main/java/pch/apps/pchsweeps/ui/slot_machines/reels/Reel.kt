/*
 * Draws one slot machine reel as a column of five symbol cells inside an inner container, and
 * plays its spin and stop animations. The companion picks the five cells from a circular list of
 * symbol ids. init turns each cell into an image, plus a hidden index/id label, stacked one cell
 * height apart, with the container lifted two cells up. startSpinning bounces three cells in a
 * stagger and slides the container down one cell; stopSpinning bounces three cells one lower,
 * slides one more cell and calls the listener when the final bounce ends. Both go through
 * createMoveYAnimation, which advances the shared moveCount and position, so the order of start,
 * stop and reset decides which children move and to what offset.
 */
package pch.apps.pchsweeps.ui.slot_machines.reels

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineResources

/**
 * Built only from code, because the constructor needs the resources, the symbol list and the
 * sizes.
 */
@SuppressLint("ViewConstructor")
class Reel(
    context: Context,
    private val slotMachineResources: SlotMachineResources,
    data: MutableList<Int>,
    viewWidth: Int,
    private val cellHeight: Int
) :
    RelativeLayout(context), LifeCycleView {
    /**
     * Holds each animator started here so cancelAnimations can stop them; after onDestroy nulls
     * it, every animators?. call is skipped.
     */
    private var animators: ArrayList<Animator>? = ArrayList()
    /**
     * Counts one-cell slides of the container so far; createMoveYAnimation reads it to choose the
     * from and to Y values.
     */
    private var moveCount = 0
    /**
     * Passing -1 makes index 6 the first item after the top cell.
     */
    private var cells = createCells(-1, data)
    private val innerContainer = RelativeLayout(context)
    /**
     * Child index that picks which three cells bounce; it starts at 2 and each move animation
     * lowers it by one.
     */
    private var position = 0
    private var debugMode = false

    companion object {
        const val DEFAULT_POSITION = 0

        // Builds the five cells of the reel: the item before the start item, then the following items,
        // continuing from the start of the list once its end is reached
        private fun createCells(last: Int, data: MutableList<Int>): ArrayList<ReelCell> {
            val cells = ArrayList<ReelCell>()
            var nextItem = if (last == -1) 6 else last
            // How many cells must wrap to the list start. Example: 8 items from index 6 gives 3 -
            // 1 = 2, so the cells are 5, 6, 7, 0, 1.
            val offset = (3 - (data.size - 1 - nextItem)).coerceAtLeast(0)
            // first
            val firstIndex = if (nextItem - 1 < 0) data.size - 1 else nextItem - 1
            // The list needs at least seven items, since index 6 is read here or below.
            var symbol = data[firstIndex]
            cells.add(ReelCell(firstIndex, symbol))
            // middle
            val middle = 3 - offset
            var p = 0
            // With middle above 0 the loop adds middle + 1 items, so 1 + (4 - offset) + offset
            // gives five cells.
            if (middle > 0) {
                while (p <= middle) {
                    symbol = data[nextItem]
                    cells.add(ReelCell(nextItem, symbol))
                    nextItem++
                    p++
                }
            } else {
                symbol = data[nextItem]
                cells.add(ReelCell(nextItem, symbol))
            }
            // last
            if (offset > 0) {
                p = 0
                while (p < offset) {
                    symbol = data[p]
                    cells.add(ReelCell(p, symbol))
                    p++
                }
            }

            return cells
        }
    }

    /**
     * Start bounces children position to position + 2; the stop set is one lower because the
     * start's move animation has already lowered position.
     */
    private fun getAnimatedPositions(): IntArray {
        return intArrayOf(position, (position + 1), (position + 2))
    }

    private fun getAnimatedStopPositions(): IntArray {
        return intArrayOf((position - 1), position, (position + 1))
    }

    private class ReelCell internal constructor(val index: Int, val symbolId: Int)

    /**
     * Listeners are removed before cancel so that cancelling does not run their end callbacks,
     * such as the stop listener.
     */
    private fun cancelAnimations() {
        animators?.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animators?.clear()
    }

    fun startSpinning() {
        val interpolator = AccelerateInterpolator()
        val animatedPositions = getAnimatedPositions()
        val duration = 802L


        // With 802 ms, skipDelay is 56 and delay begins at 168.
        val skipDelay = (0.07 * duration).toLong()
        var delay = skipDelay * 3
        animatedPositions.forEach {
            val symbol = innerContainer.getChildAt(it)

            val translationUpY = 30
            val symbolYStart = symbol.y
            val symbolBounce = AnimateUtils.dpToPx(-15, context)
            val symbolYMax = symbolYStart + AnimateUtils.dpToPx(translationUpY, context)
            val keyframe1 =
                PropertyValuesHolder.ofKeyframe(
                    View.Y, Keyframe.ofFloat(0f, symbolYStart),
                    Keyframe.ofFloat(.5f, symbolYStart + symbolBounce),
                    Keyframe.ofFloat(1f, symbolYMax)
                )

            // Delays come out as 112, 56 and 0, so the lowest of the three cells starts first.
            delay -= skipDelay
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(symbol, keyframe1)
            objectAnimator.startDelay = delay
            objectAnimator.duration = duration
            objectAnimator.interpolator = interpolator
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    // After 1800 ms the symbol returns to its starting Y and its animator leaves
                    // the list.
                    AnimateUtils.postDelayedIfAttached(this@Reel, Runnable {
                        symbol.y = symbolYStart
                        // This drops only this animator from the reel's list.
                        animators?.remove(objectAnimator)
                        objectAnimator.removeAllListeners()
                    }, 1800L)
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationStart(p0: Animator) {}
            })
            animators?.add(objectAnimator)
            objectAnimator.start()
        }

        // The container slide starts after 601 ms and lasts 401 ms.
        val animator =
            createMoveYAnimation((duration * 0.75).toLong(), (duration * 0.5).toLong())
        animators?.add(animator)
        animator.start()
    }

    fun stopSpinning(listener: StopAnimationAnimationListener?) {
        val interpolator = AccelerateInterpolator()
        val animatedPositions = getAnimatedStopPositions()

        // 525 ms; delay is 210, skipDelay 42 and lastDelay 294.
        val duration: Long = ((.7) * 750).toLong()

        var delay: Long = (.4 * duration).toLong()
        val skipDelay: Long = ((.08) * duration).toLong()
        val lastDelay: Long = skipDelay * 2 + delay
        // delay becomes 336, so the loop gives 294, 252 and 210.
        delay += skipDelay * 3
        animatedPositions.forEach {
            val symbol = innerContainer.getChildAt(it)

            val translationUpY = 18
            val symbolBounce = AnimateUtils.dpToPx(-15, context)
            val symbolYStart = symbol.y
            val symbolStart = symbol.y + symbolBounce
            val symbolYMax = symbol.y + AnimateUtils.dpToPx(translationUpY, context)
            // The symbol jumps 15 dp up at once so the bounce begins above its rest position.
            symbol.y = symbolStart
            val keyframe1 =
                PropertyValuesHolder.ofKeyframe(
                    View.Y, Keyframe.ofFloat(0f, symbolStart),
                    Keyframe.ofFloat(.5f, symbolYMax),
                    Keyframe.ofFloat(1f, symbolYStart)
                )

            delay -= skipDelay

            // Only the first cell gets 294, which starts last and so finishes last with equal
            // durations.
            val isLast = delay == lastDelay
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(symbol, keyframe1)
            objectAnimator.startDelay = delay
            objectAnimator.duration = duration
            objectAnimator.interpolator = interpolator
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    if (isLast) {
                        listener?.end()
                        // The listener runs first, then all remaining animators are cancelled and
                        // the list emptied.
                        cancelAnimations()
                    }
                    objectAnimator.removeAllListeners()
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationStart(p0: Animator) {}
            })
            animators?.add(objectAnimator)
            objectAnimator.start()
        }
        // This slide starts after 26 ms and lasts 262 ms.
        val animator = createMoveYAnimation((.05 * duration).toLong(), (.5 * duration).toLong())
        animators?.add(animator)
        animator.start()
    }

    init {
        val layoutParams = ViewGroup.LayoutParams(viewWidth, cellHeight * 5)
        innerContainer.layoutParams = layoutParams
        addView(innerContainer)

        position = 2
        debugMode = false
        // The cast holds only after addView, which turns the plain params into RelativeLayout
        // params.
        val marginLayoutParams = innerContainer.layoutParams as MarginLayoutParams
        // Lifting the container two cells up leaves the lower three cells in line with the reel's
        // top.
        marginLayoutParams.topMargin = cellHeight * -2

        for (i in 0 until 5) {
            val lp = ViewGroup.LayoutParams(viewWidth, cellHeight)
            val container = RelativeLayout(context)
            container.layoutParams = lp
            container.y = (i * cellHeight).toFloat()

            val cell = cells[i]
            // The bitmap name is the symbol id followed by .png.
            val symbol = slotMachineResources.loadBitmap("" + cell.symbolId.toString() + ".png")

            // symbol
            val lp2 = ViewGroup.LayoutParams(viewWidth, cellHeight)
            val iv = ImageView(context)
            iv.layoutParams = lp2
            iv.scaleType = ImageView.ScaleType.FIT_CENTER
            iv.id = R.id.slot_reel_image
            iv.setImageBitmap(symbol)
            container.addView(iv)
            iv.setPadding(
                0,
                AnimateUtils.dpToPx(5, context),
                0, AnimateUtils.dpToPx(5, context)
            )

            val lp5 =
                ViewGroup.LayoutParams((viewWidth * .3).toInt(), (cellHeight * .3).toInt())
            val tv = TextView(context)
            tv.layoutParams = lp5
            tv.textSize = 7f
            tv.id = R.id.slot_reel_text
            // Debug label showing the data index and the symbol id, hidden unless debug mode is
            // on.
            tv.text = "${cell.index}/${cell.symbolId}"
            if (!debugMode)
                tv.visibility = GONE
            container.addView(tv)

            innerContainer.addView(container)
        }
    }

    /**
     * Puts the container back two cells up and position back to 2 without restoring any symbol Y
     * values.
     */
    fun reset() {
        moveCount = 0
        position = DEFAULT_POSITION + 2
        innerContainer.y = (-2 * cellHeight).toFloat()
        innerContainer.requestLayout()
    }

    private fun createMoveYAnimation(delay: Long, duration: Long): ObjectAnimator {
        // Slides from (moveCount - 2) to (moveCount - 1) cell heights; with moveCount 0 that is
        // -2h to -h, then -h to 0 on the next call.
        val objectAnimator =
            ObjectAnimator.ofFloat(
                innerContainer,
                View.Y,
                cellHeight * (moveCount + DEFAULT_POSITION - 2).toFloat(),
                cellHeight * (moveCount + DEFAULT_POSITION - 1).toFloat()
            )

        objectAnimator.startDelay = delay
        objectAnimator.duration = duration
        moveCount += 1
        position -= 1
        return objectAnimator
    }


    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onStop() {
        // Drops pending callbacks on the view's handler, which is null when detached, before
        // cancelling the animators.
        handler?.removeCallbacksAndMessages(null)
        cancelAnimations()
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        // Later animators still run but are no longer tracked or cancelled.
        animators = null
    }

    fun setDebugMode(mode: Boolean) {
        debugMode = mode
        // Each child is a cell container, so the label is looked up inside it by id.
        val size = innerContainer.childCount
        for (i in 0 until size) {
            val child = innerContainer.getChildAt(i)
            child.findViewById<TextView>(R.id.slot_reel_text)?.visibility =
                if (mode) View.VISIBLE else View.GONE
        }
    }

    /**
     * end is called once per stop, when the last-starting bounce finishes.
     */
    interface StopAnimationAnimationListener {
        fun end()
    }

    private class ScaleUpAnimationListener(
        private val reel: Reel,
        private val objectAnimator: ObjectAnimator
    ) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            reel.clearAnimation()
            objectAnimator.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
        }

    }
}
