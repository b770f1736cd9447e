/*
 * This is the last step of a tile's completion, posted after the starburst delay. It tells the
 * adapter's tileAnimationListener, if any, that the named tile is complete, then sets the
 * content's status to 3, which a later bind shows as the complete state.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import pch.apps.pchsweeps.mvp.model.app_load.Content;

public final class TileCompleteRunnable implements Runnable {
    public final TileAnimationEndListener endListener;
    public final Content content;

    public TileCompleteRunnable(TileAnimationEndListener endListener, Content content) {
        this.endListener = endListener;
        this.content = content;
    }

    @Override
    public final void run() {
        TilesSubscreenRVAdapter.TileAnimationListener listener = this.endListener.adapter.tileAnimationListener;
        if (listener != null) {
            listener.onTileComplete(this.content.get_name());
        }

        this.content.set_status(3);
    }
}
