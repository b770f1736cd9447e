/*
 * Builds the bottom slider of the slots home page: a swipe menu whose collapsed height is the
 * slider content height plus one game button, with an inner drawer sized from the visible screen.
 * The constructor inflates the layout and then calls setupSwipeMenu, which sizes both layouts and
 * attaches two listeners. While swiping, the menu is stretched to fill its parent, the pages'
 * target scales are applied once, and each swipe fraction is passed to the hosting context. One
 * switch callback re-selects the current page; another restores the collapsed height and turns off
 * the winners and tournament pages.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.tubb.smrv.SwipeMenuLayout
import com.tubb.smrv.listener.SwipeFractionListener
import com.tubb.smrv.listener.SwipeSwitchListener

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.ViewSlotsHomeSliderBinding

/**
 * The only constructor takes a PlayButtonInterface, so this view is built in code rather than
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class BottomSliderView(context: Context, playButtonInterface: PlayButtonInterface) :
    RelativeLayout(context) {
    private val binding: ViewSlotsHomeSliderBinding
    private val swipeListener: OnSliderSwipeListener
    /**
     * Collapsed menu height in pixels, made of the content height plus the game button height. It
     * is reapplied whenever the menu returns from its stretched state.
     */
    private var sliderHeight: Int

    init {
        binding = ViewSlotsHomeSliderBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // The context must implement OnSliderSwipeListener, and setupSwipeMenu also casts it to
        // Activity, so any other context throws ClassCastException during construction.
        swipeListener = context as OnSliderSwipeListener

        sliderHeight = resources.getDimension(R.dimen.slots_home_slider_content_view_height).toInt()
        sliderHeight += resources.getDimension(R.dimen.game_screen_button_height).toInt()

        // This runs after sliderHeight is computed, because setupSwipeMenu applies that height
        // straight away.
        setupSwipeMenu(OpenMenuStates.STATE_0, context, playButtonInterface)
    }

    private fun setupSwipeMenu(
        openMenuState: OpenMenuStates,
        context: Context,
        playButtonInterface: PlayButtonInterface
    ) {
        //set the collapsed menu height
        val params = binding.bottomMenu.layoutParams
        params.height = sliderHeight
        binding.bottomMenu.layoutParams = params

        //size the inner drawer from the visible screen height
        val gameButtonHeight =
            context.resources.getDimension(R.dimen.game_screen_button_height).toInt()
        val nativeAdMargin = context.resources.getDimension(R.dimen.pch_margin_normal).toInt()
        val innerParams = binding.contentLayout.layoutParams

        //the drawer takes the state's percentage of the visible screen height, minus the button height and margin
        val displayHeight: Int = (context as Activity).resources.displayMetrics.heightPixels
        val rect = Rect()
        // Fills rect with the window's visible area; only its top edge is used, to leave out the
        // screen space above that area.
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)

        // Example with STATE_0 (98), a 2000 px display, a 100 px frame top, a 150 px button and a
        // 16 px margin: 0.98 × 1900 = 1862, minus 166 gives 1696 px.
        innerParams.height =
            (openMenuState.value.toFloat() / 100f * (displayHeight - rect.top)).toInt() - gameButtonHeight - nativeAdMargin

        binding.contentLayout.layoutParams = innerParams
        binding.bottomMenu.setSwipeListener(object : SwipeSwitchListener {
            override fun a(swipeMenuLayout: SwipeMenuLayout) {}

            override fun b(swipeMenuLayout: SwipeMenuLayout) {}

            // Re-runs page selection for the container's current page, so the tournament and
            // winners pages get the active state that page calls for.
            override fun c(swipeMenuLayout: SwipeMenuLayout) {
                val container = binding.bottomSliderContainer
                container.binding.viewPager.onPageSelected(container.currentPage)
            }

            // Undoes the MATCH_PARENT height set while swiping by putting back the collapsed
            // sliderHeight.
            override fun d(swipeMenuLayout: SwipeMenuLayout) {
                val params = binding.bottomMenu.layoutParams
                params.height = sliderHeight
                binding.bottomMenu.layoutParams = params

                //deactivate the winners and tournament pages
                val viewPager = binding.bottomSliderContainer.binding.viewPager
                BottomSliderViewPager.setContentActive(viewPager.winners, false)
                BottomSliderViewPager.setContentActive(viewPager.tournamentTotals, false)
            }
        })

        // The getter builds a new listener object on every read; it is read only here.
        binding.bottomMenu.setSwipeFractionListener(swipeFractionListener)

        // Passes the play callback on to the pager container.
        binding.bottomSliderContainer.setupListener(playButtonInterface)
    }

    //while swiping, the menu fills its parent, the page scales are applied once
    //and the swipe fraction is passed on to the listener
    private val swipeFractionListener: SwipeFractionListener
        get() = object : SwipeFractionListener {
            // Layout params are reassigned on every fraction, so the menu stays at full parent
            // height for the whole swipe.
            override fun a(swipeMenuLayout: SwipeMenuLayout, v: Float) {
                val params: ViewGroup.LayoutParams = binding.bottomMenu.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.bottomMenu.layoutParams = params

                val viewPager = binding.bottomSliderContainer.binding.viewPager
                // The flag lives on the pager, so the scale setup runs on the first fraction and
                // later fractions skip it.
                if (!viewPager.scalesApplied) {
                    viewPager.scalesApplied = true
                    viewPager.tournamentTotals.setTargetScale(viewPager.tournamentTotals.getTargetScale())
                    viewPager.leaderboard.setTargetScale(viewPager.leaderboard.getTargetScale())
                    viewPager.winners.setTargetScale(viewPager.winners.getTargetScale())
                    viewPager.allTimeTotals.setTargetScale(viewPager.allTimeTotals.getTargetScale())
                }

                swipeListener.onSwipeFraction(v)
            }

            override fun b(swipeMenuLayout: SwipeMenuLayout, v: Float) {

            }
        }

    /**
     * Implemented by the hosting context, which init casts to this type.
     */
    interface OnSliderSwipeListener {
        fun onSwipeFraction(swipeFraction: Float)
    }

    /**
     * Each value is a percentage of the visible screen height used to size the inner drawer;
     * STATE_0 is the only constant.
     */
    enum class OpenMenuStates(val value: Int) {
        STATE_0(98)
    }
}
