package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.lanmetro.SwipePanelTouchListener
import app.slots.swipepanel.SwipePanelClickListener
import pch.apps.pchsweeps.databinding.SlotMachineRoundEndSwipePanelBinding

/**
 * The round end's swipe panel: a pager between two arrows. The right arrow pages forward and the
 * left one back, and a drag on the pager keeps the parent from taking the gesture.
 */
open class SwipePanelView : FrameLayout {

    @JvmField
    val binding = SlotMachineRoundEndSwipePanelBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.pager.setOnTouchListener(SwipePanelTouchListener(5))
        // SwipePanelClickListener: id 0 pages forward, any other id pages back.
        binding.rightArrow.setOnClickListener(SwipePanelClickListener(this, 0))
        binding.leftArrow.setOnClickListener(SwipePanelClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
