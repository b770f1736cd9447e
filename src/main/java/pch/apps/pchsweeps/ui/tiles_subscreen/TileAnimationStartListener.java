/*
 * Reports the start of a tile's completion animation set by passing the content's name to the
 * adapter's tileAnimationListener. The listener is read from the adapter at each start rather than
 * captured at construction, so it may be set or cleared later.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.mvp.model.app_load.Content;

class TileAnimationStartListener extends SimpleStartAnimatorListener {
    public final TilesSubscreenRVAdapter adapter;
    public final Content content;

    public TileAnimationStartListener(TilesSubscreenRVAdapter adapter, Content content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        TilesSubscreenRVAdapter.TileAnimationListener listener = adapter.tileAnimationListener;
        if (listener != null) {
            listener.onTileStart(this.content.get_name());
        }
    }
}
