/*
 * RecyclerView adapter for dashboard tiles built from a list of PathItem. Each item's lower-cased
 * type picks a view type: "slots" maps to 3 and any other type maps to "normal", which is 1.
 * onCreateViewHolder inflates either a hub tile wrapped in SlotsTileHolder or a sweep tile wrapped
 * in CompletableTileHolder. onBindViewHolder gives each of the first fifteen positions a fixed
 * image id and then hands the item to the matching binder. The two binders share the texts map,
 * completed keys, value and listener passed to the constructor, and slots tiles also receive the
 * clock configuration.
 */
package pch.apps.pchsweeps.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dashboard.listeners.DashboardCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountDownConfiguration;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ItemDashboardHubTileBinding;
import pch.apps.pchsweeps.mvp.model.app_load.PathItem;
import pch.apps.pchsweeps.ui.dashboard.binder.CompletableTileBinder;
import pch.apps.pchsweeps.ui.dashboard.binder.SlotsTileBinder;
import pch.apps.pchsweeps.ui.dashboard.tile.CompletableTileHolder;
import pch.apps.pchsweeps.ui.dashboard.tile.SlotsTileHolder;

public class GridScreenTilesAdapterRV extends RecyclerView.Adapter {
    public final List<PathItem> items;
    public final SlotsTileBinder slotsBinder;
    public final CompletableTileBinder completableBinder;
    public final ClockCountDownConfiguration clockConfiguration;

    /**
     * Keys are lower-case type names; getItemViewType maps any type not found here to the "normal"
     * value.
     */
    public final HashMap<String, Integer> viewTypes;
    public GridScreenTilesAdapterRV(
            final ArrayList<PathItem> items,
            final Map textsMap,
            final HashMap completedKeys,
            final String value,
            final DashboardCallbacks actionListener,
            final ClockCountDownConfiguration clockConfiguration) {
        this.items = items;
        this.clockConfiguration = clockConfiguration;
        completableBinder = new CompletableTileBinder(textsMap, completedKeys, value, actionListener);
        slotsBinder = new SlotsTileBinder(textsMap, completedKeys, value, actionListener);
        viewTypes = new HashMap<>();
        viewTypes.put("normal", 1);
        viewTypes.put("slots", 3);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Lower-casing lets "Slots" and "slots" both match. The item's type must be non-null.
        String itemType = items.get(position).getType().toLowerCase();
        if (viewTypes.containsKey(itemType)) return viewTypes.get(itemType);
        else return viewTypes.get("normal");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast needs every holder to be a CompletableTileHolder, and the later cast to
        // SlotsTileHolder relies on slots holders being a subtype of it.
        final CompletableTileHolder completableTileHolder = (CompletableTileHolder) holder;
        if (position < getItemCount()) {
            // Position 0 gets dashboard_screen_image_1 and position 14 gets
            // dashboard_screen_image_15. From position 15 on the id is left as it was, so a
            // recycled holder keeps the id from its earlier position.
            switch (position+1){
                case 1:completableTileHolder.image.setId(R.id.dashboard_screen_image_1);break;
                case 2:completableTileHolder.image.setId(R.id.dashboard_screen_image_2);break;
                case 3:completableTileHolder.image.setId(R.id.dashboard_screen_image_3);break;
                case 4:completableTileHolder.image.setId(R.id.dashboard_screen_image_4);break;
                case 5:completableTileHolder.image.setId(R.id.dashboard_screen_image_5);break;
                case 6:completableTileHolder.image.setId(R.id.dashboard_screen_image_6);break;
                case 7:completableTileHolder.image.setId(R.id.dashboard_screen_image_7);break;
                case 8:completableTileHolder.image.setId(R.id.dashboard_screen_image_8);break;
                case 9:completableTileHolder.image.setId(R.id.dashboard_screen_image_9);break;
                case 10:completableTileHolder.image.setId(R.id.dashboard_screen_image_10);break;
                case 11:completableTileHolder.image.setId(R.id.dashboard_screen_image_11);break;
                case 12:completableTileHolder.image.setId(R.id.dashboard_screen_image_12);break;
                case 13:completableTileHolder.image.setId(R.id.dashboard_screen_image_13);break;
                case 14:completableTileHolder.image.setId(R.id.dashboard_screen_image_14);break;
                case 15:completableTileHolder.image.setId(R.id.dashboard_screen_image_15);break;
                default:break;
            }
            final PathItem item = items.get(position);
            // The Integer from the map is unboxed for comparison with the int view type.
            if (getItemViewType(position) == viewTypes.get("slots")) {
                final SlotsTileHolder slotsTileHolder = (SlotsTileHolder) completableTileHolder;
                slotsBinder.bindTile(slotsTileHolder, item);
                // The shared clock configuration is applied again on every bind of a slots tile.
                slotsTileHolder.binding.countdownClock.configure(clockConfiguration);
            } else if (getItemViewType(position) == viewTypes.get("normal")) {
                completableBinder.bindTile(completableTileHolder, item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the view types 1 and 3 from getItemViewType reach this method, so the null branch
        // is not taken for them.
        if (viewType == viewTypes.get("slots")) {
            final ItemDashboardHubTileBinding binding = ItemDashboardHubTileBinding.bind(inflater.inflate(R.layout.item_dashboard_hub_tile,
                    parent, false));
            return new SlotsTileHolder(binding);
        } else if (viewType == viewTypes.get("normal")) {
            final View view = inflater.inflate(R.layout.item_dashboard_sweep_tile, parent, false);
            // Id of the first required child that is missing
            int missingId = R.id.background;
            final ImageView image = ViewBindings.findChildViewById(view, R.id.background);
            if (image != null) {
                missingId = R.id.backgroundContainer;
                if (ViewBindings.<RelativeLayout>findChildViewById(view, R.id.backgroundContainer) != null) {
                    missingId = R.id.completeCheck;
                    final RelativeLayout container = ViewBindings.findChildViewById(view, R.id.completeCheck);
                    if (container != null) {
                        // The layout's root view must be a RelativeLayout for this cast.
                        return new CompletableTileHolder((RelativeLayout) view, container, image);
                    }
                }
            }
            // For example, if background exists but backgroundContainer does not, the message
            // names backgroundContainer's resource name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        } else {
            return null;
        }
    }
}
