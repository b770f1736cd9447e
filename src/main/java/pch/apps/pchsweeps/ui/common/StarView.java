/*
 * Shows one star image inside a frame, inflated from the star layout. The constructor inflates
 * that layout into this view, finds star_image, wraps it in the binding and sets the default
 * star_shape drawable. The setters afterwards tint that image, replace it by resource, or replace
 * it with a given layer drawable.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.StarBinding;

/**
 * A view for a single star animation.
 *
 */
public class StarView extends FrameLayout {

    public final StarBinding binding;

    public StarView(final Context context) {
        this(context, null, 0);
    }

    public StarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext())
                .inflate(R.layout.star, this);
        // Fails fast, naming the missing ID, if the inflated layout lacks star_image, since every
        // setter depends on it.
        ImageView starImage = (ImageView) ViewBindings.findChildViewById(this, R.id.star_image);
        if (starImage == null) {
            String resourceName = getResources().getResourceName(R.id.star_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new StarBinding(this, starImage);

        starImage.setImageResource(R.drawable.star_shape);
        starImage.setAlpha(1f);
    }

    /**
     * SRC_ATOP paints the color only over the image's opaque pixels, keeping the star shape.
     */
    public void setColor(final int color) {
        binding.starImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setImageResource(@DrawableRes final int resId) {
        binding.starImage.setImageResource(resId);
    }
    /**
     * The drawable is used as given, so stars handed the same instance share its state and tint.
     */
    public void setLayerDrawable( LayerDrawable layerDrawable){
        binding.starImage.setImageDrawable(layerDrawable);
    }
}
