package pch.apps.pchsweeps.ui.dashboard.tile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The overlay is the completed tile's check over the tile's image; hiding it leaves the image.
 */
public class CompletableTileHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final View overlay;

    /**
     * The root layout becomes the item view that receives click listeners.
     */
    public CompletableTileHolder(RelativeLayout rootLayout, RelativeLayout tileContainer, ImageView tileImage) {
        super(rootLayout);
        this.image = tileImage;
        this.overlay = tileContainer;
    }
}
