/*
 * Wraps a tile's view binding so the adapter, item animator and listeners can reach its icons; the
 * binding's root becomes the item view.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pch.apps.pchsweeps.databinding.ItemSlotsGameTrackerTileBinding;

public class IconViewHolder extends RecyclerView.ViewHolder {

    public final ItemSlotsGameTrackerTileBinding binding;

    public IconViewHolder(@NonNull ItemSlotsGameTrackerTileBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

}
