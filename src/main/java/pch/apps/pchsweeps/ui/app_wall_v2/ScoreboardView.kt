/*
 * Hosts five scoreboard rows, gives each its position 1 to 5 on construction, and lets callers
 * hook the end of the last row's check animation. itemViews is emptied on detach and rebound to
 * the same child views on reattach, without applyDefaultSetups being run again.
 */
package pch.apps.pchsweeps.ui.app_wall_v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pch.apps.pchsweeps.databinding.AppWallV2ScoreboardViewBinding

class ScoreboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private var binding: AppWallV2ScoreboardViewBinding =
        AppWallV2ScoreboardViewBinding.inflate(LayoutInflater.from(context), this, true)
    val itemViews: ArrayList<ScoreBoardItemView>

    init {
        itemViews = bindScoreBoardItems()
        applyDefaultSetups()
    }

    private fun bindScoreBoardItems() : ArrayList<ScoreBoardItemView> {
        // List order sets the positions: index 0 gets 1 and fifthItemView gets 5, the only
        // position whose check animation calls the end listener.
        return arrayListOf(binding.firstItemView, binding.secondItemView, binding.thirdItemView, binding.fourthItemView, binding.fifthItemView)
    }

    // Items are numbered from 1 in display order.
    fun applyDefaultSetups() {
        itemViews.forEachIndexed { index, scoreBoardItemView ->
            scoreBoardItemView.setDefaultSetup(index + 1)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isEmpty check keeps the first attach, which follows init, from adding the rows a
        // second time.
        if (itemViews.isEmpty()) itemViews.addAll(bindScoreBoardItems())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Until reattached, itemViews is empty and setOnLastCheckAnimationEndListener would throw
        // NoSuchElementException.
        itemViews.clear()
    }

    fun setOnLastCheckAnimationEndListener(callback: () -> Unit) {
        itemViews.last().setOnCheckAnimationEndListener(callback)
    }
}
