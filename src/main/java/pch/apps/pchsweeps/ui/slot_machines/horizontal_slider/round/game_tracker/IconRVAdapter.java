/*
 * Binds icon URLs to tracker tiles, loading each image with Picasso. Tiles before
 * firstUncompletedRound are drawn as completed: tinted with the given color, with the inner layout
 * and middle icon shown. updateFirstUncompletedRound notifies only the positions whose state
 * flipped. Those change notifications are what IconsRVItemAnimator turns into the completion
 * animation.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ItemSlotsGameTrackerTileBinding;
import pch.apps.pchsweeps.ui.common.RoundedCornersTransformation;

import timber.log.Timber;

public class IconRVAdapter extends RecyclerView.Adapter{

    public final List<String> icons;
    public final @ColorInt int color;
    public int firstUncompletedRound;
    public final RoundedCornersTransformation transformation;
    public final int tileHeight;

    public IconRVAdapter(final @NonNull ArrayList icons, final @ColorInt int color, float cornerRadius, float boardWidth){
        this.icons = icons;
        firstUncompletedRound = 0;
        this.color = color;
        transformation = new RoundedCornersTransformation(cornerRadius);
        // Each tile's height is an equal share of the board width, and an empty list divides by 1
        // instead of 0. For example, 500 px over 4 icons gives 125.
        tileHeight = Math.round(boardWidth / (icons.size() == 0 ? 1 : icons.size()));
    }

    public final void updateFirstUncompletedRound(int firstUncompletedRound){
        // The positions from the lower value up to, but not including, the upper value are the
        // ones whose completed state flips. Moving from 2 to 5 notifies positions 2, 3 and 4, and
        // moving back from 5 to 2 notifies the same three.
        int tilesLowerBound = Math.min(this.firstUncompletedRound, firstUncompletedRound);
        int tilesUpperBound = Math.max(this.firstUncompletedRound, firstUncompletedRound);
        int modifiedTilesCount = tilesUpperBound - tilesLowerBound;
        if(tilesLowerBound != tilesUpperBound) {
            Timber.d("First uncompleted round has changed: \nFirst affected tile: %s\tAmount of tems affected:%s", tilesLowerBound, modifiedTilesCount);
            notifyItemRangeChanged(tilesLowerBound, modifiedTilesCount);
        }

        this.firstUncompletedRound = firstUncompletedRound;
    }

    @Override
    public final int getItemCount() {
        return icons.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder) holder;
        // use iterator (position) to assign the correct image data
        String imageUrl = icons.get(position);
        //used tag to reduce caching footfall when binding viewHolders.
        if(!imageUrl.equals(viewHolder.binding.overlayIcon.getTag())) {
            // resize with width 0 scales the image to tileHeight while keeping its aspect ratio.
            // The tag is set right after, so a recycled holder showing another URL still reloads.
            Picasso.get().load(imageUrl).placeholder(R.drawable.icon_placeholder).resize(0, tileHeight).transform(transformation).into(viewHolder.binding.overlayIcon);
            viewHolder.binding.overlayIcon.setTag(imageUrl);
        }
        // The inner layout visibility chosen from this flag is what IconsRVItemAnimator checks to
        // decide whether a change animates.
        boolean isTileCompleted = firstUncompletedRound > position;

        if(isTileCompleted){
            viewHolder.binding.overlayIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        } else {
            viewHolder.binding.overlayIcon.setColorFilter(null);
        }

        viewHolder.binding.innerLayout.setVisibility(isTileCompleted ? View.VISIBLE : View.INVISIBLE);
        viewHolder.binding.middleIcon.setVisibility(isTileCompleted ? View.VISIBLE : View.INVISIBLE);
        // The bottom icon stays hidden after binding; only the completion animation makes it
        // visible.
        viewHolder.binding.bottomIcon.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_slots_game_tracker_tile, parent, false);

        ItemSlotsGameTrackerTileBinding binding = ItemSlotsGameTrackerTileBinding.bind(view);
        return new IconViewHolder(binding);
    }
}
