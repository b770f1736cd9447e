/*
 * Shows a swipeable pager with left and right arrows, a label holding the current page's title, a
 * slide button and a content area, and builds the animation that brings these in. The constructor
 * ties the pager to one adapter and its listeners; after that, each page change updates the arrows
 * and label and turns the flip boxes on the winners page on or off. createSwipeAnimation joins
 * animators for the right arrow, the slide button, the content area and the adapter's tokens
 * reward view into one set. The slide button and content area do nothing on click until
 * setNavigator has supplied a navigator.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.text.StringFormatter.animatorSetWithDelay
import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineTournamentEndSwipePanelBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSlideButtonView
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.NavigationHandler
import app.lanmetro.SwipePanelTouchListener

open class SwipePanelView : FrameLayout {

    private val binding = SlotMachineTournamentEndSwipePanelBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The same adapter instance gives the pager its pages, the label its titles, and the
     * animations their winners and tokens reward views.
     */
    private var adapter = ViewPagerAdapter(context)
    /**
     * Stays null until setNavigator is called; clicks that reach navigator?.navigateForward()
     * while it is null do nothing.
     */
    private var navigator: NavigationHandler? = null

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.pager.adapter = adapter
        // ViewPager keeps up to four pages on each side of the current one instantiated rather
        // than destroying them.
        binding.pager.offscreenPageLimit = 4
        binding.pager.addOnPageChangeListener(getPageChangeListener())
        binding.pager.setOnTouchListener(SwipePanelTouchListener(6))
        // At construction the pager is on page 0, so this disables the left arrow at once.
        updateArrows()

        binding.label.text = adapter.getPageTitle(binding.pager.currentItem)
        // The arrows move one page at a time; updateArrows disables the arrow that would step past
        // either end.
        binding.rightArrow.setOnClickListener { binding.pager.currentItem = binding.pager.currentItem + 1 }
        binding.leftArrow.setOnClickListener { binding.pager.currentItem = binding.pager.currentItem - 1 }
        binding.slideButton.setOnClickListener { navigator?.navigateForward() }
        binding.contentLayout.setOnClickListener { navigator?.navigateForward() }
    }

    private fun getPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // While a page scrolls, the parent is asked not to intercept touches, so the
                // paging gesture stays with the pager.
                binding.pager.parent.requestDisallowInterceptTouchEvent(true)
            }

            override fun onPageSelected(position: Int) {
                updateArrows()
                binding.label.text = adapter.getPageTitle(position)

                // The flip boxes on the winners view animate only while page WINNERS_PAGE is
                // selected and are stopped on every other page.
                val view = adapter.winnersView
                if (position == WINNERS_PAGE) {
                    view.binding.firstFlipBox.enableAnimation()
                    view.binding.secondFlipBox.enableAnimation()
                } else {
                    view.binding.firstFlipBox.disableAnimation()
                    view.binding.secondFlipBox.disableAnimation()
                }
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        }
    }

    /**
     * Example: with 3 pages and current item 2, the left arrow is enabled at alpha 255 and the
     * right is disabled at alpha 128; with 1 page, both are disabled.
     */
    fun updateArrows() {
        val currentItem = binding.pager.currentItem
        // The first page disables the left arrow and the last page disables the right arrow.
        val firstItem = currentItem == DEFAULT_PAGE
        binding.leftArrow.isEnabled = !firstItem
        binding.leftArrow.imageAlpha = if (firstItem) ALPHA_DISABLED else ALPHA_ENABLED

        val lastItem = currentItem == adapter.count - 1
        binding.rightArrow.isEnabled = !lastItem
        binding.rightArrow.imageAlpha = if (lastItem) ALPHA_DISABLED else ALPHA_ENABLED
    }

    /**
     * Creates animation to display and hide swipe panel.
     *
     * @param duration how long the animation lasts.
     * @return animation.
     */
    fun createSwipeAnimation(duration: Long, messageCount: Int, soundInteraction: TokenEarnedAnimationListener?): AnimatorSet {
        val fullAnimation = animatorSetWithDelay(DEFAULT_START_DELAY)

        val durationFloat = duration.toFloat()

        val xValueTo = resources.getDimensionPixelOffset(R.dimen.swipe_panel_slide_distance).toFloat()

        // Example with duration 1000: the transition takes 130 ms, the swap starts at 860 ms, and
        // the right arrow starts at 910 ms and runs for 60 ms.
        val startDelayTransition = (durationFloat * 0.13f).toLong()
        val startDelaySwap = (durationFloat * 0.86f).toLong()
        val startPayTokenTransition = (durationFloat * 0.91f).toLong()
        val endPayTokenTransition = (durationFloat * 0.06f).toLong()

        // The alpha keyframes 0,1,1 and translation keyframes 0,0,slide distance,0 share the same
        // 60 ms range, so the arrow fades in first, then shifts out and back.
        val topValue = PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F, 1F)
        val xValue = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0F, xValueTo, 0f)
        val topAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.rightArrow, topValue, xValue)
        topAnimator.duration = endPayTokenTransition
        topAnimator.startDelay = startPayTokenTransition
        topAnimator.addListener(
            object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.rightArrow.visibility = View.VISIBLE
                }
            }
        )

        // The right arrow is hidden when the whole set starts and is shown again only when
        // topAnimator starts.
        fullAnimation.addListener(
            object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.rightArrow.visibility = View.INVISIBLE
                }
            }
        )

        fullAnimation.playTogether(topAnimator)

        // The slide button's motion uses the transition time and the swap delay, with the negative
        // screen width passed as its horizontal target.
        val swipeToLeftDownTopAnimation = binding.slideButton.createSlideAnimatorSet(
            startDelayTransition,
            startDelaySwap,
            (-Utility.getScreenWidth(context)).toFloat(),
            object : HSlideButtonView.SlideAnimatorListener {
                override fun onStart() {
                    binding.slideButton.visibility = View.VISIBLE
                }
            },
        )
        fullAnimation.playTogether(swipeToLeftDownTopAnimation)

        // The content starts at the screen width minus this panel's x and moves back to the x it
        // has when this method runs, so layout should be done before calling.
        val xValueTo1 = Utility.getScreenWidth(context) - x

        val partValueFrom: Float = binding.contentLayout.x

        val downH = ObjectAnimator.ofFloat(binding.contentLayout, View.X, xValueTo1, partValueFrom)
        downH.addListener(
            object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.contentLayout.visibility = View.VISIBLE
                }
            }
        )
        downH.duration = startDelayTransition
        downH.startDelay = startDelaySwap

        fullAnimation.playTogether(downH)

        val swipeView = adapter.tokensRewardView
        // The tokens reward view runs for the full duration and gets the message count and sound
        // listener passed through unchanged.
        val swipeViewAnimation = swipeView.startAnimation(
            (durationFloat * 1f).toLong(),
            messageCount,
            soundInteraction
        )
        fullAnimation.playTogether(swipeViewAnimation)

        // Clipping is switched off on the pager and this view while the set runs, so children
        // moved beyond their bounds stay visible, and is switched back on when it finishes.
        fullAnimation.addListener(
            object : SimpleEndAnimatorListener() {
                override fun onAnimationFinished(animation: Animator) {
                    binding.pager.clipChildren = true
                    this@SwipePanelView.clipChildren = true
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.pager.clipChildren = false
                    this@SwipePanelView.clipChildren = false
                }
            }
        )

        return fullAnimation
    }

    open fun setNavigator(navigator: NavigationHandler?) {
        this.navigator = navigator
    }

    companion object {

        /**
         * Page index 0, the first page, which updateArrows checks to disable the left arrow.
         */
        const val DEFAULT_PAGE = 0
        private const val WINNERS_PAGE = 2
        private const val ALPHA_ENABLED = 255
        private const val ALPHA_DISABLED = 128
        private const val DEFAULT_START_DELAY = 0L
    }
}
