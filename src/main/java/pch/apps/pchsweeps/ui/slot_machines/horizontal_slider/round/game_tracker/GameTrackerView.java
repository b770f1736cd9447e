/*
 * Hosts the round tracker: a one-row RecyclerView of icon tiles plus a sweep entry overlay placed
 * above it. Icons arrive through setIcons into a list that the adapter shares by reference. The
 * adapter is built only once onLayout sees nonzero widths, because tile height is derived from the
 * view width. setFirstUncompletedRound marks rounds done, and the adapter turns that into tile
 * changes that IconsRVItemAnimator animates.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotMachineGameTrackerBinding;
import pch.apps.pchsweeps.databinding.SlotsSweepOverlayBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;

public class GameTrackerView extends FrameLayout {

    public final SlotMachineGameTrackerBinding binding;
    public IconRVAdapter adapter;
    public SweepEntryOverlay sweepEntryOverlay;

    public boolean adapterReady;

    /**
     * Raw list of icon URLs. The adapter keeps this same list object, so clearing or filling it
     * changes the adapter's data too.
     */
    public ArrayList icons;
    /**
     * Holds the round passed to setFirstUncompletedRound plus one; the adapter is always given
     * this value minus one.
     */
    public int firstUncompletedRound;

    /**
     * Widths from the last overlay placement. Both start at 0, so the first layout with nonzero
     * widths repositions the overlay.
     */
    public int lastRecyclerWidth;
    public int lastOverlayWidth;

    public GameTrackerView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs, 0);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.slot_machine_game_tracker, this, false);
        this.addView(root);

        binding = SlotMachineGameTrackerBinding.bind(root);
        icons = new ArrayList<String>();
        firstUncompletedRound = 0;
        sweepEntryOverlay = new SweepEntryOverlay(this.getContext());
        setClipChildren(false);
    }

    public final void setupRecycler(){

        // This is the space left beside the progress icon, which the adapter splits into equal
        // tile heights. A 600 px view with a 100 px icon gives 500 px, or 100 px per tile for five
        // icons.
        int boardWidth = this.getWidth() - binding.icon.getWidth()  ;

        @ColorInt int color = ResourcesCompat.getColor(getResources(), R.color.purple_2, getContext().getTheme());
        float cornerRadius = getResources().getDimensionPixelSize(R.dimen.slots_game_tracker_tile_image_open_corner_radius);
        adapter = new IconRVAdapter(icons, color, cornerRadius, boardWidth);
        adapter.updateFirstUncompletedRound(firstUncompletedRound - 1);

        binding.trackerList.setAdapter(adapter);
        // One span per icon puts every tile in a single row; an empty icon list still gets one
        // span, since GridLayoutManager rejects zero, and onLayout only sets up with icons present.
        binding.trackerList.setLayoutManager(new GridLayoutManager(this.getContext(), Math.max(1, icons.size()), GridLayoutManager.VERTICAL,false));
        binding.trackerList.setItemAnimator(new IconsRVItemAnimator(color));

    }

    public final void scaleOverlayText(){

        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }

        SlotsSweepOverlayBinding overlayBinding = sweepEntryOverlay.binding;
        // The new size is taken from the current pixel size, so calls compound: 20 px becomes 24
        // px, then 28.8 px on a second call.
        float size = overlayBinding.glowText1.getTextSize() * 1.2f;

        overlayBinding.glowText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        overlayBinding.glowText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }

    public List<Animation> getAnimationViews(){
        List<Animation> views = new ArrayList<>();
        views.add(sweepEntryOverlay);

        return views;
    }

    public long getSweepsEntryAnimationDuration(){
       return sweepEntryOverlay.getRoundEndAnimationDuration();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The adapter is created here at most once, and only after both widths are known, since
        // setupRecycler divides the width among tiles. Later icon changes rebuild it through
        // setIcons.
        if(!adapterReady && icons.size() > 0){
            int viewWidth = this.getWidth();
            int progressWidth = binding.icon.getWidth();
            if(viewWidth > 0 && progressWidth > 0){
                adapterReady = true;
                setupRecycler();
            }
        }

        int currentRecyclerWidth = binding.trackerList.getWidth();
        int currentOverlayWidth = binding.container.getWidth();
        if(currentRecyclerWidth != lastRecyclerWidth || currentOverlayWidth != lastOverlayWidth){

            lastRecyclerWidth = currentRecyclerWidth;
            lastOverlayWidth = currentOverlayWidth;

            View recycler = binding.trackerList;
            View footer = binding.container;

            float recyclerX = recycler.getX();
            float footerX = footer.getX();

            float posX = recyclerX + footerX;
            // The overlay is placed one list height above the list's top, at the list's x shifted
            // by the footer's x.
            float posY = (recycler.getY() - recycler.getHeight());

            // The overlay is one tile wide: a 500 px footer over five items gives 100 px. With no
            // adapter or no items the width is 0.
            int width = adapter != null && adapter.getItemCount() != 0 ? footer.getWidth() / adapter.getItemCount() : 0;
            int height = recycler.getHeight();
            LayoutParams layoutParams = new LayoutParams(width, height);

            sweepEntryOverlay.setX(posX);
            sweepEntryOverlay.setY(posY);
            sweepEntryOverlay.setLayoutParams(layoutParams);
            sweepEntryOverlay.setClipChildren(false);
            sweepEntryOverlay.updateVisibility();

            // The overlay is added only on the first placement; later passes just move and resize
            // the existing child.
            if(sweepEntryOverlay.getParent() == null){
                addView(sweepEntryOverlay);
            }
        }

    }

    public void setFirstUncompletedRound(int round){
        // Stores round + 1 and hands round back to the adapter, so setFirstUncompletedRound(3)
        // marks tiles 0 to 2 as completed.
        firstUncompletedRound = round + 1;
        if(adapter != null) {
            adapter.updateFirstUncompletedRound(firstUncompletedRound - 1);
        }
    }

    /**
     * Sets icons for the board
     * @param icons icons to be loaded on the board
     */
    public void setIcons(final List<String> icons){
        // The list is cleared in place, so the current adapter briefly sees it empty. A null or
        // empty argument leaves the board with no icons.
        this.icons.clear();
        if(icons != null && !icons.isEmpty()){
            this.icons.addAll(icons);
        }
        // Once ready, a new adapter and layout manager replace the old ones, so the span count and
        // tile height match the new icon count.
        if(adapterReady) {
            setupRecycler();
        }
    }

}
