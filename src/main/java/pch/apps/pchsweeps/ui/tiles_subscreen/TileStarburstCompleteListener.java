/*
 * When the burst reports that it has finished, this listener detaches the adapter's shared
 * starburst from the given holder's starburst container and logs the removal. The adapter installs
 * a fresh one each time it moves the starburst into a tile.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

import timber.log.Timber;

class TileStarburstCompleteListener implements StarBurstRemixView.StarburstCompleteListener {
    public final TilesSubscreenRVAdapter adapter;
    public final TilesSubscreenRVAdapter.ViewHolder holder;

    public TileStarburstCompleteListener(TilesSubscreenRVAdapter adapter, TilesSubscreenRVAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onStarburstComplete() {
        Timber.tag("StarBurstRemixView").d("onStarburstCompleted for subscreen removing from view...");
        this.holder.binding.starburstContainer.removeView(adapter.starBurst);
    }
}
