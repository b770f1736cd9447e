/*
 * Draws a fixed row of seven tracker tiles and marks each one as completed, current or upcoming
 * from the `progress` index. A tile's look is chosen only by toggling which of its child views are
 * visible. `active` and `progress` are read in `onBindViewHolder`, so changing them only shows up
 * when tiles are bound again. Each tile's width is set once, at creation, to an equal share of
 * `totalWidth`.
 */
package pch.apps.libraries.slotcommons.home.game_progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.ItemSlotsHomeTrackerTileBinding

class GameProgressRVAdapter(
    var active: Boolean,
    private val prizeEnabled: Boolean,
    var progress: Int,
    private val totalWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fixed tile count, also used as the divisor that sets each tile's share of totalWidth.
     */
    private val itemCount = 7

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a GameProgressViewHolder.
        val vh = holder as GameProgressViewHolder
        // With progress 3, positions 0 to 2 are history, 3 is current and 4 to 6 are upcoming;
        // with progress 7 or more, every tile is history and none is current.
        val isHistory = progress > position
        val isCurrent = progress == position
        // The prize shows only while progress is 0, and only on the first tile.
        val isPrize = position == 0 && isCurrent && active && prizeEnabled
        vh.binding.apply {
            prizeIndicator.visibility = when (isPrize) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }

            // The current and regular containers are always opposite; INVISIBLE rather than GONE
            // keeps each tile's layout space fixed.
            currentContainer.visibility = when (isCurrent) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }

            regularContainer.visibility = when (isCurrent) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }

            ivRegularIncomplete.visibility = when (isHistory) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }

            ivRegularComplete.visibility = when (isHistory) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Lets tile content draw outside its own bounds instead of being cut off at the
        // RecyclerView's edges.
        parent.clipChildren = false

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSlotsHomeTrackerTileBinding.inflate(layoutInflater, parent, false)

        // Size it.
        binding.root.layoutParams.let { params ->
            // Calculate the new width.
            val currentWidth = params.width
            // Dividing by currentWidth and then multiplying by it again leaves the float share
            // unchanged, so a totalWidth of 1050 gives 150 px per tile.
            val newWidth = (totalWidth / itemCount.toFloat()) / currentWidth * currentWidth

            // Update with the new width.
            params.width = newWidth.toInt()
            binding.root.layoutParams = params
        }

        return GameProgressViewHolder(binding)
    }
}
