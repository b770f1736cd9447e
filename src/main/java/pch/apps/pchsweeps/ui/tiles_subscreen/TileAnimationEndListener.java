/*
 * When a tile's completion animation set ends, this listener reads the adapter's starburst's total
 * duration. It then posts a TileCompleteRunnable on that starburst view after that delay, so the
 * tile is reported complete and its status changes only once the burst has had time to play.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.Animator;

import pch.apps.pchsweeps.mvp.model.app_load.Content;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class TileAnimationEndListener extends SimpleEndAnimatorListener {
    public final TilesSubscreenRVAdapter adapter;
    public final Content content;

    public TileAnimationEndListener(TilesSubscreenRVAdapter adapter, Content content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final void onAnimationFinished(Animator a) {
        // Mark the tile complete once the starburst has finished
        long starburstDuration = 0;
        if (adapter.starBurst != null) {
            starburstDuration = adapter.starBurst.getTotalDuration();
        }
        this.adapter.starBurst.postDelayed(new TileCompleteRunnable(this, this.content), starburstDuration);
    }
}
