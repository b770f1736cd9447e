/*
 * Turns a ScrollView with one vertical LinearLayout child into a drop-down that can be hidden by
 * scrolling past its content. attachScrollView checks that structure, installs layout and touch
 * listeners, and appends a spacer the height of the scroll view to the container. It must run
 * before hide or createScrollAnimator, which read the lateinit views. hide does nothing until both
 * isLaidOut and isAttached are true; it then jumps the scroll position to the spacer and notifies
 * the layout listener.
 */
package pch.apps.libraries.ui.drop_down

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import dropdown.DropDownLayoutListener
import pch.apps.libraries.ui.R
import ui.touch.OnTouchDispatcher

class DropDownController constructor(context: Context) {

    lateinit var scrollView: ObservableScrollView
    lateinit var mainContainer: LinearLayout
    var isHidden = false
    var isLaidOut = false
    var isAttached = false
    var manualScrollListener: ManualScrollListener? = null
    private var layoutListener: LayoutListener? = null

    // Spacer appended below the content, sized to the scroll view's height
    val fakeBottomView = View(context).apply {
        id = R.id.drop_down_fake_bottom_view
    }

    /**
     * A listener set while the drop-down is already hidden is told at once, since it missed the
     * hide notification.
     */
    fun setLayoutListener(listener: LayoutListener) {
        layoutListener = listener
        if (isHidden) {
            layoutListener?.onLayoutChanged()
        }
    }

    fun hide(withAnimation: Boolean) {
        if (!isLaidOut || !isAttached) {
            return
        }
        isHidden = true
        // Kept invisible during the jump and shown again once the animator ends.
        scrollView.visibility = View.INVISIBLE
        createScrollAnimator(duration = 0, withAnimation = false).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    scrollView.visibility = View.VISIBLE
                    layoutListener?.onLayoutChanged()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            start()
        }
    }

    fun attachScrollView(scrollView: ObservableScrollView) {
        val container = try {
            scrollView.getChildAt(0) as LinearLayout
        } catch (classCast: ClassCastException) {
            throw IllegalArgumentException("A Linear Layout is required as the ONLY child of the scroll view")
        }
        if (container.orientation != LinearLayout.VERTICAL) {
            throw IllegalArgumentException(
                "A Linear Layout is required as the ONLY child of the scroll view, and it has to be VERTICAL orientated".toString()
            )
        }

        this.scrollView = scrollView
        this.mainContainer = container

        scrollView.addOnLayoutChangeListener(DropDownLayoutListener(this, 0))
        this.mainContainer.addOnLayoutChangeListener(DropDownLayoutListener(this, 1))
        this.scrollView.setOnTouchListener(OnTouchDispatcher(this, 2))

        // The spacer height is read now, so it is 0 if the scroll view has not been measured yet.
        this.mainContainer.addView(fakeBottomView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.scrollView.height))
    }

    /**
     * Animates scrollY from its current value to 0 when withAnimation is true, otherwise to the
     * spacer's top. For example, scrollY 0 and a spacer y of 600 gives 0 to 600.
     */
    fun createScrollAnimator(duration: Long, withAnimation: Boolean) = ValueAnimator.ofInt(scrollView.scrollY, if (withAnimation) 0 else fakeBottomView.y.toInt()).apply {
        addUpdateListener { animation ->
            scrollView.scrollY = animation.animatedValue as Int
        }
        setDuration(duration)
        startDelay = 0
        interpolator = LinearInterpolator()
    }


    interface LayoutListener {

        fun onLayoutChanged()
    }

    interface ManualScrollListener {

        fun onManualScroll(dy: Float): Boolean
    }
}
