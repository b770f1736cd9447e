/*
 * A slots tile holder that passes the binding's root, container and image views to the base
 * holder. It keeps the binding and gives the countdown clock a reference back to this holder.
 */
package pch.apps.pchsweeps.ui.dashboard.tile;

import pch.apps.pchsweeps.databinding.ItemDashboardHubTileBinding;

public class SlotsTileHolder extends CompletableTileHolder {

    public final ItemDashboardHubTileBinding binding;

    public SlotsTileHolder(ItemDashboardHubTileBinding binding) {
        super(binding.rootView, binding.tileContainer, binding.tileImage);
        this.binding = binding;
        binding.countdownClock.setParentHolder(this);
    }
}
