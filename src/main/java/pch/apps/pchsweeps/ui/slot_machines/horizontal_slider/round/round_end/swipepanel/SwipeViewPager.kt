package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The round end swipe panel's pager (the pager of slot_machine_round_end_swipe_panel), paged by a
 * swipe or by the panel's arrows.
 */
class SwipeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
