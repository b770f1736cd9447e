/*
 * Binds each tile of a subscreen list from an ordered key list and a key-to-content map, and plays
 * a completion sequence for tiles whose status is 99. Each bind tints the tile from the content's
 * colours, loads its images with Picasso, styles the button and applies the status. The status-99
 * path moves the adapter's one starburst into the tile and runs a chained AnimatorSet.
 * ButtonInListener then fires the burst and sounds, the start and end listeners notify
 * tileAnimationListener, and TileCompleteRunnable sets status 3 after the burst's duration.
 * TileStarburstCompleteListener takes the starburst back out of the tile.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.tiles.listeners.TileClickListener;
import pch.apps.libraries.ui.utils.Utility;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ItemTileSubscreenBinding;
import pch.apps.pchsweeps.mvp.model.app_load.Content;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;
import app.text.StringFormatter;

import timber.log.Timber;

public class TilesSubscreenRVAdapter extends RecyclerView.Adapter<TilesSubscreenRVAdapter.ViewHolder> {

    /**
     * Keys in display order; position n binds the content stored in contentMap under the n-th key.
     */
    public ArrayList contentKeys;
    /**
     * Key-to-content map; a key with no entry binds nothing, so the recycled holder keeps its
     * previous look.
     */
    public HashMap contentMap;
    /**
     * Tinted tile backgrounds keyed by the base colour string joined to the accent string, shared
     * by every tile with the same pair.
     */
    public HashMap drawableCache;
    /**
     * The single starburst view for the whole adapter; each status-99 bind moves it into that
     * tile's container.
     */
    public StarBurstRemixView starBurst;
    /**
     * Set in onCreateViewHolder, not the constructor; binding reads it for drawables and dp
     * conversion, which works because RecyclerView creates a holder before binding it.
     */
    public Context context;
    public final SoundPlayer soundPlayer;

    public final String baseUrl;

    public final String buttonDescriptionPrefix, tileDescriptionPrefix;

    /**
     * Optional; the listener classes read it at each callback, so it may change after
     * construction.
     */
    public TileAnimationListener tileAnimationListener;
    public PlayButtonClickListener playButtonClickListener;
    public final int[] soundIds = new int[] {
            R.raw.mf_cash_tile,
            R.raw.mf_cash_end
    };


    /**
     * Copies the keys and map into the adapter's own collections, so later changes to the caller's
     * list or map don't reach the items until setUpData runs.
     */
    public TilesSubscreenRVAdapter(Context context, ArrayList keys, Map<String, Content> map, String baseUrl, int starburstSize, SoundPlayer soundPlayer) {
        this.baseUrl = baseUrl;
        this.soundPlayer = soundPlayer;
        soundPlayer.loadSoundsQuietly(soundIds);

        contentKeys = new ArrayList();
        contentKeys.addAll(keys);
        contentMap = new HashMap();
        contentMap.putAll(map);
        drawableCache = new HashMap();

        // Builds the adapter's one starburst, laid out as a square of starburstSize pixels on each
        // side.
        if (starBurst == null) {
            starBurst = new StarBurstRemixView(context, starburstSize);
            starBurst.setLayoutParams(new ViewGroup.LayoutParams(starburstSize, starburstSize));
        }

        this.tileDescriptionPrefix = context.getString(R.string.tile_description_push_to_begin_subscreen);
        this.buttonDescriptionPrefix = context.getString(R.string.button_description_push_to_begin_subscreen);
    }

    /**
     * Replaces the tiles' keys and contents as the constructor fills them; the caller notifies
     * the change.
     */
    public void setUpData(ArrayList keys, Map<String, Content> map) {
        // Only the items are replaced; the drawable cache and the starburst are kept.
        contentKeys.clear();
        contentKeys.addAll(keys);
        contentMap.clear();
        contentMap.putAll(map);
    }

    @Override
    public final int getItemCount() {
        return contentKeys.size();
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Releases the sounds loaded in the constructor; nothing loads them again if the adapter
        // is attached to a list later.
        if (soundPlayer != null) {
            soundPlayer.unloadSounds(soundIds);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //Called by RecyclerView to display the data at the specified position. This method should update
        // the contents of the ViewHolder.itemView to reflect the item at the given position.
        if (position < getItemCount()) {
            // Keys are cast to String and contents to Content; a key missing from the map yields
            // null and skips the whole bind.
            String key = (String) contentKeys.get(position);
            final Content content = (Content) contentMap.get(key);

            if (content != null) {
                // The container is tagged with the content's name; a status-99 bind copies that
                // tag onto the starburst, and ButtonInListener fires the burst only while the two
                // tags match.
                holder.binding.starburstContainer.setTag(content.get_name());

                // Empty or missing colours fall back to white and black; a present but unparseable
                // string makes Color.parseColor throw IllegalArgumentException.
                int baseColor = !TextUtils.isEmpty(content.getCompleteAnimationColorBase()) ? Color.parseColor(content.getCompleteAnimationColorBase()) : Color.WHITE;
                int accentColor = !TextUtils.isEmpty(content.getCompleteAnimationColorAccent()) ? Color.parseColor(content.getCompleteAnimationColorAccent()) : Color.BLACK;

                // The cache key is the two raw strings joined, e.g. "#FFFFFF" and "#1A2B3C" give
                // "#FFFFFF#1A2B3C". A miss builds a new drawable from the mutated resource's
                // constant state, tints layer 0 with the base colour and layer 1 with the accent,
                // and stores it.
                LayerDrawable bgd = (LayerDrawable) drawableCache.get(content.getCompleteAnimationColorBase() + content.getCompleteAnimationColorAccent());
                if (bgd == null) {
                    Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_tile_subscreen);
                    bgd = (LayerDrawable) background.mutate().getConstantState().newDrawable();
                    Drawable d = bgd.getDrawable(0);
                    Drawable d1 = bgd.getDrawable(1);
                    d.setColorFilter(baseColor, PorterDuff.Mode.SRC_ATOP);
                    d1.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    drawableCache.put(content.getCompleteAnimationColorBase() + content.getCompleteAnimationColorAccent(), bgd);
                }

                // Set colors
                holder.binding.ivTileFrame.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                holder.binding.ivTileMask.setColorFilter(baseColor, PorterDuff.Mode.SRC_ATOP);
                holder.binding.tvTileLabel.setTextColor(accentColor);
                holder.binding.tileBackground.setBackground(bgd);

                // Set only when a colour is given; otherwise a recycled holder keeps the colour
                // from its last bind.
                if (content.get_pch_app_background_color() != null && content.get_pch_app_background_color().length() > 0) {
                    int tilesBackgroundColor = Color.parseColor(content.get_pch_app_background_color());
                    holder.binding.appBackground.setBackgroundColor(tilesBackgroundColor);
                }

                // Set the left and right images
                if (content.get_pch_app_image_horizontal_left_2x() != null && content.get_pch_app_image_horizontal_left_2x().length() > 0) {
                    // Remote images are the base URL joined with the item's relative path, with a
                    // placeholder shown while loading; items without a path get the app icon.
                    String concatenatedImageUrl = StringFormatter.concat2(baseUrl, content.get_pch_app_image_horizontal_left_2x());
                    Picasso.get().load(concatenatedImageUrl).placeholder(R.drawable.ic_alert_timer).into(holder.binding.ivImageLeft);
                } else {
                    Picasso.get().load(R.drawable.icon).into(holder.binding.ivImageLeft);
                }
                if (content.get_pch_app_image_horizontal_right_2x() != null && content.get_pch_app_image_horizontal_right_2x().length() > 0) {
                    String concatenatedImageUrl = StringFormatter.concat2(baseUrl, content.get_pch_app_image_horizontal_right_2x());
                    Picasso.get().load(concatenatedImageUrl).placeholder(R.drawable.ic_alert_timer).into(holder.binding.ivImageRight);
                } else {
                    Picasso.get().load(R.drawable.icon).into(holder.binding.ivImageRight);
                }

                // Set the button color (both background and border)
                GradientDrawable drawable = (GradientDrawable) holder.binding.pchAppButton.getBackground().mutate();
                // mutate() gives this button its own drawable state, so the stroke and fill don't
                // change other views built from the same resource; the stroke is 2dp converted to
                // pixels.
                if (content.get_pch_app_button_button_border_color() != null && content.get_pch_app_button_button_border_color().length() > 0) {
                    drawable.setStroke((int) Utility.dpToPx(context, 2.0F), Color.parseColor(content.get_pch_app_button_button_border_color()));
                }
                if (content.get_pch_app_button_button_background_color() != null && content.get_pch_app_button_button_background_color().length() > 0) {
                    drawable.setColor(Color.parseColor(content.get_pch_app_button_button_background_color()));
                }

                // Hide the disabled overlay and the glow initially
                holder.binding.disabledOverlay.setVisibility(View.GONE); // Disabled state - the overlay
                // Overlay and glow start hidden on every bind; only statuses 99 and 3 show them
                // again, so other statuses never inherit a recycled holder's overlay or glow.
                holder.binding.glow.setVisibility(View.GONE); // Glow state

                // Set the button label and dynamic elements
                if (content.get_pch_app_button_button_text() != null && content.get_pch_app_button_button_text().length() > 0) {
                    // Text and text colour change only when given; otherwise a recycled holder
                    // keeps the previous item's values.
                    holder.binding.tvButtonText.setText(content.get_pch_app_button_button_text());
                }
                if (content.get_pch_app_button_button_text_color() != null && content.get_pch_app_button_button_text_color().length() > 0) {
                    holder.binding.tvButtonText.setTextColor(Color.parseColor(content.get_pch_app_button_button_text_color()));
                }

                // The icon is shown when the item has one and hidden otherwise, so a recycled
                // holder doesn't keep the previous icon.
                if (content.get_pch_app_button__button_icon_image() != null && content.get_pch_app_button__button_icon_image().length() > 0) {
                    String iconUrl = StringFormatter.concat2(baseUrl, content.get_pch_app_button__button_icon_image());
                    Picasso.get().load(iconUrl).into(holder.binding.ivButtonIcon);
                    holder.binding.ivButtonIcon.setVisibility(View.VISIBLE);
                } else {
                    // Cancelling stops a pending load from an earlier bind from landing in a view
                    // that is now hidden.
                    Picasso.get().cancelRequest(holder.binding.ivButtonIcon);
                    holder.binding.ivButtonIcon.setVisibility(View.GONE);
                }

                holder.binding.pchAppButton.setOnClickListener(new TileClickListener(this, content, position));

                // Apply the tile state
                switch (content.get_status()) {
                    // Status 1 only shows the button; a status not handled below leaves the
                    // button's visibility as the recycled holder had it.
                    case 1: // Initial state: show the play button
                        holder.binding.pchAppButton.setVisibility(View.VISIBLE);
                        break;
                    case 99: // Play the completion animation

                        // The animated views begin fully transparent; whatever they show
                        // afterwards comes from the inflated animators.
                        holder.binding.glow.setAlpha(0f);
                        holder.binding.tileBackground.setAlpha(0f);
                        holder.binding.ivTileFrame.setAlpha(0f);
                        holder.binding.ivTileMask.setAlpha(0f);
                        holder.binding.ivShine.setAlpha(0f);

                        holder.binding.pchAppButton.setVisibility(View.GONE);
                        holder.binding.disabledOverlay.setVisibility(View.VISIBLE);
                        holder.binding.ivShine.setVisibility(View.VISIBLE);
                        holder.binding.disabledOverlay.setClickable(false);
                        holder.binding.glow.setVisibility(View.VISIBLE);

                        final Animator tileInAnimation = AnimatorInflater.loadAnimator(holder.binding.glow.getContext(), R.animator.tile_glow);
                        tileInAnimation.setTarget(holder.binding.glow);

                        final Animator subScreenTileInAnimation = AnimatorInflater.loadAnimator(holder.binding.tileBackground.getContext(), R.animator.tile_subscreen_in);
                        subScreenTileInAnimation.setTarget(holder.binding.tileBackground);

                        // If we have a pending starburst
                        final StarBurstRemixView pendingStarBurst = starBurst;

                        RelativeLayout starBurstContainerLayout = holder.binding.starburstContainer;
                        // A View can have only one parent, so the shared starburst is removed from
                        // the tile it last played in before addView, which would otherwise throw
                        // IllegalStateException.
                        if (pendingStarBurst != null) {
                            // Detach it from any previous parent
                            if (pendingStarBurst.getParent() != null) {
                                ((ViewGroup) pendingStarBurst.getParent()).removeView(pendingStarBurst);
                                Timber.tag("StarBurstRemixView").d("starburst has a parent currently... removing it from its current parent...!");
                            }

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            starBurstContainerLayout.addView(pendingStarBurst, params);

                            // After starburst is complete remove it from its parent
                            pendingStarBurst.completeListener = new TileStarburstCompleteListener(this, holder);
                        }

                        // When the background slide-in ends, ButtonInListener plays the sounds and
                        // fires the burst, provided the starburst's tag still matches its
                        // container's.
                        subScreenTileInAnimation.addListener(new ButtonInListener(pendingStarBurst, soundPlayer));

                        final Animator tileInWhite = AnimatorInflater.loadAnimator(holder.binding.ivTileFrame.getContext(), R.animator.tile_subscreen_frame_white_in);
                        tileInWhite.setTarget(holder.binding.ivTileFrame);

                        final Animator tileMaskedIn = AnimatorInflater.loadAnimator(holder.binding.ivTileMask.getContext(), R.animator.tile_subscreen_mask_in);
                        tileMaskedIn.setTarget(holder.binding.ivTileMask);

                        final Animator tileWhiteOut = AnimatorInflater.loadAnimator(holder.binding.ivTileFrame.getContext(), R.animator.tile_subscreen_frame_white_out);
                        // The frame's white-out waits 250 ms after its slot in the set opens and
                        // the mask's waits 225 ms, so the mask starts 25 ms ahead; the mask reuses
                        // the frame's white-out animator resource.
                        tileWhiteOut.setStartDelay(250);
                        tileWhiteOut.setTarget(holder.binding.ivTileFrame);

                        final Animator tileMaskedOut = AnimatorInflater.loadAnimator(holder.binding.ivTileMask.getContext(), R.animator.tile_subscreen_frame_white_out);
                        tileMaskedOut.setStartDelay(225);
                        tileMaskedOut.setTarget(holder.binding.ivTileMask);

                        final Animator shineGifAnimation = AnimatorInflater.loadAnimator(holder.binding.ivShine.getContext(), R.animator.tile_subscreen_shine_gif);
                        shineGifAnimation.setTarget(holder.binding.ivShine);

                        // Order: the glow runs first. When it ends, the frame white-in and the
                        // mask-in run together. When the white-in ends, the background slide-in,
                        // both white-outs and the shine start together, each white-out after its
                        // own delay.
                        final AnimatorSet iterateTileAnimation = new AnimatorSet();
                        iterateTileAnimation.play(tileInAnimation).before(tileInWhite);
                        iterateTileAnimation.play(tileInWhite).with(tileMaskedIn);
                        iterateTileAnimation.play(subScreenTileInAnimation).after(tileInWhite);
                        iterateTileAnimation.play(subScreenTileInAnimation)
                                .with(tileWhiteOut)
                                .with(tileMaskedOut)
                                .with(shineGifAnimation);

                        // Set the tile to completed
                        iterateTileAnimation.addListener(new TileAnimationEndListener(this, content));

                        // Notify that the tile animation started
                        iterateTileAnimation.addListener(new TileAnimationStartListener(this, content));

                        // The tag links the starburst to its container
                        pendingStarBurst.setTag(starBurstContainerLayout.getTag());

                        // Begin everything
                        iterateTileAnimation.start();

                        // When the whole set ends, TileAnimationEndListener waits the starburst's
                        // total duration and TileCompleteRunnable sets status 3. Binding this
                        // holder again while the status is still 99 starts the sequence over.
                        break;

                    case 3: // complete

                        // Applies the settled look directly with no animation: the glow stays at
                        // 0.7 alpha, and the shine is INVISIBLE, so it still takes its layout
                        // space.
                        holder.binding.disabledOverlay.setVisibility(View.VISIBLE);
                        holder.binding.disabledOverlay.setClickable(false);
                        holder.binding.pchAppButton.setVisibility(View.GONE);
                        holder.binding.glow.setVisibility(View.VISIBLE);
                        holder.binding.glow.setAlpha(0.7f);
                        holder.binding.ivShine.setVisibility(View.INVISIBLE);
                        break;

                    default:
                }

                //Add content description
                holder.binding.tileBackground.setContentDescription(tileDescriptionPrefix + (position + 1));
                // Descriptions count from 1; for example, position 0 gives each prefix followed by
                // "1".
                holder.binding.pchAppButton.setContentDescription(buttonDescriptionPrefix + (position + 1));
            }
        }
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Called when RecycleView needs a new ViewHolder of the given type to represent an item.
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_tile_subscreen, parent, false);
        return new ViewHolder(ItemTileSubscreenBinding.bind(view));
    }

    /**
     * Wraps the generated binding for one tile; every view the adapter touches is reached through
     * it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTileSubscreenBinding binding;

        public ViewHolder(ItemTileSubscreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Listens on the background slide-in and holds the starburst weakly, so a pending animation
     * alone doesn't keep the view reachable.
     */
    public static class ButtonInListener implements Animator.AnimatorListener {
        public final WeakReference<StarBurstRemixView> viewRef;
        public final SoundPlayer soundPlayer;

        public ButtonInListener(StarBurstRemixView view, SoundPlayer soundPlayer) {
            this.viewRef = new WeakReference<>(view);
            this.soundPlayer = soundPlayer;
        }

        @Override
        public final void onAnimationEnd(Animator arg0) {
            // Make sure it's the same view!
            boolean isParentGoodToGo = false;
            StarBurstRemixView view = viewRef.get();
            if (view != null) {
                // Fires only when the starburst still exists, has a parent and carries the same
                // tag as that parent, meaning it sits in a container tagged with the name it was
                // given at bind time.
                if ((view != null && view.getParent() != null && view.getTag().equals(((ViewGroup) view.getParent()).getTag()))) {
                    isParentGoodToGo = true;
                }
            }

            if (isParentGoodToGo) {
                // The tile sound plays at once; the runnable built for the end sound at volume 1.0
                // runs 104 ms later on the looper of the thread handling this callback.
                this.soundPlayer.playSound(R.raw.mf_cash_tile);
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(this.soundPlayer.createVolumeRunnable(1.0f, R.raw.mf_cash_end), 104);

                viewRef.get().startBurst();

            }

        }


        /**
         * Cancel, repeat and start are ignored; a cancelled slide-in still reaches onAnimationEnd,
         * because Animator calls it after a cancel.
         */
        @Override
        public final void onAnimationCancel(Animator arg0) {
        }

        @Override
        public final void onAnimationRepeat(Animator arg0) {
        }

        @Override
        public final void onAnimationStart(Animator arg0) {
        }
    }

    /**
     * Callbacks keyed by content name: onTileStart fires when a tile's completion set starts, and
     * onTileComplete fires after the set and the starburst delay, just before the status becomes
     * 3.
     */
    public interface TileAnimationListener {

        void onTileStart(String contentName);

        void onTileComplete(String contentName);
    }

    public interface PlayButtonClickListener {

        void onPlayButtonClicked(int position, View v);
    }
}
