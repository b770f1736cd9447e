/*
 * Shows a vertical list of offers, with each row showing the offer's icon (loaded by Picasso), its
 * name, its instructions, a background color and an action button that hands the row's offer to
 * the click listener. The constructor works out each position's color once, and binding only looks
 * it up. Each holder has one layout listener that stretches the colored content area to the
 * subtitle's height. The attach and detach callbacks add and remove that listener so that it only
 * runs while its row is in a window.
 */
package pch.apps.pchsweeps.ui.appwall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.databinding.AppWallListItemBinding;
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer;

import timber.log.Timber;

public class AppWallAdapter extends RecyclerView.Adapter {

    public static interface OnOfferClickListener {
        void onClick(View view, AppWallOffer offer);
    }

    public final OnOfferClickListener clickListener;
    public final int[] colors;
    /**
     * Holds entries only for positions 0 to size-1 as they were at construction, so the offers
     * list must keep that size while the adapter is bound.
     */
    public SparseArrayCompat<Integer> positionColors;
    public List<AppWallOffer> offers;

    public static class AppWallViewHolder extends RecyclerView.ViewHolder {
        public final AppWallListItemBinding binding;
        public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public AppWallViewHolder(AppWallListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Keeps the colored layout at least as tall as the app name
            layoutListener = () -> binding.contentLayout.setMinimumHeight(binding.subtitleText.getHeight());
            // Registered at construction as well as on attach; the attach step removes any earlier
            // registration first, so an attached holder carries it once.
            binding.subtitleText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public AppWallAdapter(ArrayList<AppWallOffer> offers, OnOfferClickListener clickListener, int[] colors) {
        this.clickListener = clickListener;
        this.colors = colors;
        this.offers = offers;

        // Gives every position a color, cycling through the given colors
        positionColors = new SparseArrayCompat<>();
        // Starts at -1 so that the first increment gives index 0. With 3 colors and 5 offers the
        // positions get colors 0, 1, 2, 0, 1. The colors array must not be empty when there are
        // offers, or colors[0] throws.
        int counter = -1;
        for (int i = 0; i < this.offers.size(); i++) {
            counter++;

            // For reusing colors
            if (counter >= colors.length) {
                counter = 0;
            }

            positionColors.put(i, colors[counter]);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reads as empty.
        return offers != null ? offers.size() : 0;
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        // The cast holds because onCreateViewHolder only creates AppWallViewHolder instances.
        AppWallViewHolder offerViewHolder = (AppWallViewHolder) holder;

        AppWallOffer offer = offers.get(position);
        // Picasso replaces any earlier request on the same ImageView, so a recycled row does not
        // later receive the previous offer's icon.
        Picasso.get().load(offer.getIconUrl()).into(offerViewHolder.binding.iconImage);
        offerViewHolder.binding.subtitleText.setText(offer.getName());
        Timber.d("AppWallAdapter - App Name: %s", offer.getName());
        offerViewHolder.binding.titleText.setText(offer.getInstructions());

        // Set background color
        int backgroundColor = positionColors.get(position);
        // The Integer from the map is unboxed here, so it relies on the position having an entry.
        offerViewHolder.binding.contentLayout.setBackgroundColor(backgroundColor);

        // Setup click listener
        offerViewHolder.binding.actionButton.setOnClickListener(view -> {
            clickListener.onClick(view, offer);
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppWallListItemBinding binding = AppWallListItemBinding.inflate(inflater, parent, false);
        return new AppWallViewHolder(binding);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        AppWallViewHolder offerViewHolder = (AppWallViewHolder) holder;
        // Removing before adding keeps one registration even though the constructor already added
        // one and a holder can be attached many times.
        offerViewHolder.binding.subtitleText.getViewTreeObserver().removeOnGlobalLayoutListener(offerViewHolder.layoutListener);
        offerViewHolder.binding.subtitleText.getViewTreeObserver().addOnGlobalLayoutListener(offerViewHolder.layoutListener);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        AppWallViewHolder offerViewHolder = (AppWallViewHolder) holder;
        // Once detached, the holder is no longer called on layout passes of the window it left.
        offerViewHolder.binding.subtitleText.getViewTreeObserver().removeOnGlobalLayoutListener(offerViewHolder.layoutListener);
    }
}
