/*
 * Passes a tile click to the adapter's playButtonClickListener, but only when the tile's content
 * status allows it.
 */
package app.tiles.listeners;

import android.view.View;

import pch.apps.pchsweeps.mvp.model.app_load.Content;
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenRVAdapter;

public final class TileClickListener implements View.OnClickListener {
    public final TilesSubscreenRVAdapter adapter;
    public final Content content;
    public final int position;

    public TileClickListener(TilesSubscreenRVAdapter tilesSubscreenRVAdapter, Content content, int position) {
        this.adapter = tilesSubscreenRVAdapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TilesSubscreenRVAdapter tilesSubscreenRVAdapter = this.adapter;
        Content content = this.content;
        // Only status values 1, 2 and 4 forward the click. Any other status, such as 0 or 3, makes
        // the click do nothing.
        if (content.get_status() == 1 || content.get_status() == 2 || content.get_status() == 4) {
            // The position passed on is the one captured when this listener was built, not one
            // read from the view at click time.
            tilesSubscreenRVAdapter.playButtonClickListener.onPlayButtonClicked(this.position, view);
        }
    }
}
