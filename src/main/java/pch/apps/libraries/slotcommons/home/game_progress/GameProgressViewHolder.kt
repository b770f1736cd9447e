/*
 * Wraps the tracker tile binding so the adapter can reach the tile's views.
 */
package pch.apps.libraries.slotcommons.home.game_progress

import androidx.recyclerview.widget.RecyclerView
import pch.apps.libraries.slotcommons.databinding.ItemSlotsHomeTrackerTileBinding

class GameProgressViewHolder(val binding: ItemSlotsHomeTrackerTileBinding) : RecyclerView.ViewHolder(binding.root)
