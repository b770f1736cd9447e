package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotMachineRoundEndBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation

/**
 * The slider's screen of the round's end (its swipe panel under the top label); RoundInfoView shows it, fills
 * it through [binding] and registers its [animationViews].
 */
class RoundEndView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: SlotMachineRoundEndBinding =
        SlotMachineRoundEndBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The top label says which end this is (the pause screen's says it is paused).
        binding.topLabel.labelText.setText(R.string.slot_machine_round_complete)
    }

    /** The animations in this screen, in layout order. */
    val animationViews: List<Animation>
        get() {
            val views = ArrayList<Animation>()
            collectAnimations(binding.root, views)
            return views
        }

    private fun collectAnimations(view: View, views: MutableList<Animation>) {
        if (view is Animation) {
            views.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectAnimations(view.getChildAt(i), views)
            }
        }
    }
}
