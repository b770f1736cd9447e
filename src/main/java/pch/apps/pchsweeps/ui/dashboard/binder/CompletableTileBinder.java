/*
 * Prepares a dashboard tile holder for one path item. It looks up the item's Content by action
 * path, loads the content's tile background into the holder's image with Picasso, and uses the
 * enabled map, keyed by content name, to pick between two states. An enabled tile shows its
 * overlay and has no click handler. Any other tile hides the overlay and gets a
 * SwitchClickListener that captures this binder, the action path and the holder.
 */
package pch.apps.pchsweeps.ui.dashboard.binder;

import app.dashboard.listeners.DashboardCallbacks;
import app.text.StringFormatter;
import app.ui.listeners2.SwitchClickListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import pch.apps.pchsweeps.mvp.model.app_load.Content;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.dashboard.tile.CompletableTileHolder;

public class CompletableTileBinder {

    public final ActionListener actionListener;
    public final String baseUrl;
    public final Map<String,Content> contentMap;
    public final Map<String, Boolean> enabledMap;

    public CompletableTileBinder(Map<String, Content> contentMap, HashMap<String, Boolean> enabledMap, String baseUrl, DashboardCallbacks callbacks) {
        this.actionListener = callbacks;
        this.baseUrl = baseUrl;
        this.contentMap = contentMap;
        this.enabledMap = enabledMap;
    }

    public final void bindTile(final CompletableTileHolder holder, final PathItem pathItem) {
        final String actionPath = pathItem.get_actionPath();
        final Content content = contentMap.get(actionPath);
        // With no content for the action path, or (below) an empty background URL, the holder is
        // left exactly as it was.
        if(content == null) return;

        final String imageUrl = content.getTileBackgroundUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            final String url = StringFormatter.appendTwoStrings(new StringBuilder(), baseUrl, imageUrl);
            // Unboxing requires enabledMap to hold an entry for the content's name.
            final boolean isEnabled = enabledMap.get(content.get_name());
            final ImageView imageView = holder.image;
            Picasso.get().load(url).into(imageView);
            imageView.setAdjustViewBounds(true);
            imageView.setVisibility(View.VISIBLE);
            final View overlay = holder.overlay;
            if (isEnabled) {
                overlay.setVisibility(View.VISIBLE);
                // Holders are reused, so the listener is cleared explicitly; otherwise a listener
                // from an earlier binding would stay on an enabled tile.
                holder.itemView.setOnClickListener(null);
            } else {
                overlay.setVisibility(View.GONE);
                final SwitchClickListener onClickListener = new SwitchClickListener(this, actionPath, holder, 1);
                holder.itemView.setOnClickListener(onClickListener);
            }
        }
    }
}
