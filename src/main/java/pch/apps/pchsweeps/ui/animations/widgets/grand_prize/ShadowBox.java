/*
 * Base for the grand-prize cards that sit in a shadowed box. setupContent inflates the shadow
 * frame into a LockedScrollView and binds its container. The constructor then has the subclass
 * inflate its own content into that container and applies the shadow background. Unless
 * getCornerColor returns -1, it also pins a tinted corner marker to the box's top-end corner. The
 * hooks inflateContent and getCornerColor are called from this constructor, before the subclass
 * constructor body runs, so a subclass field they assign must have no initializer or it would be
 * reset afterwards.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.ironsource.sdk.mediation.R;

import pch.apps.pchsweeps.databinding.ViewCalvaRaShadowBoxBinding;
import pch.apps.pchsweeps.ui.common.LockedScrollView;

public abstract class ShadowBox extends AdjustableLayout {
    public ViewCalvaRaShadowBoxBinding binding;
    @Nullable public ImageView cornerImage;
    public int cornerImageId;

    public ShadowBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        // binding.shadowLayout must already be set at this point; setupContent is where binding is
        // assigned. Subclass views are inflated here, so subclass bindings exist once super(...)
        // returns.
        inflateContent(binding.shadowLayout, getContext());

        binding.shadowLayout.setBackground(ContextCompat.getDrawable(
                getContext(), R.drawable.shadow_box_background
        ));

        int cornerColor = getCornerColor();
        // -1 means no marker. WinnersSign and WinnersProcessing both return a color resource id,
        // so both get one.
        if (cornerColor != -1) {
            if (cornerImage == null) {
                cornerImage = new ImageView(getContext());
                // A generated id is needed because ConstraintSet refers to views only by id.
                cornerImageId = View.generateViewId();
                cornerImage.setId(cornerImageId);
                binding.shadowLayout.addView(cornerImage);
            }

            int iconSize = getResources().getDimensionPixelSize(R.dimen.shadow_box_corner_icon_size);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    iconSize, iconSize
            );
            cornerImage.setLayoutParams(layoutParams);
            cornerImage.setImageResource(R.drawable.grand_prize_corner_marker);

            // Pin the corner marker to the top-end corner of the box.
            ConstraintSet constraintSet = new ConstraintSet();
            // The set is cloned after addView so it includes the new marker; applyTo then writes
            // both connections back onto the layout.
            constraintSet.clone(binding.shadowLayout);
            constraintSet.connect(
                    cornerImageId, ConstraintSet.TOP, binding.shadowLayout.getId(),
                    ConstraintSet.TOP, 0
            );
            constraintSet.connect(
                    cornerImageId, ConstraintSet.END, binding.shadowLayout.getId(),
                    ConstraintSet.END, 0
            );
            constraintSet.applyTo(binding.shadowLayout);

            // SRC_ATOP keeps the marker drawable's shape and paints it in the corner color.
            cornerImage.setColorFilter(
                    ContextCompat.getColor(getContext(), getCornerColor()),
                    PorterDuff.Mode.SRC_ATOP
            );
        }
    }

    public abstract void inflateContent(ConstraintLayout parent, Context context);

    @ColorRes
    public abstract int getCornerColor();

    @Override
    public final void setupContent(LockedScrollView parent, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_grand_prize_shadow_box, parent);

        // Throws with the resource name when the inflated frame has no container view, so a layout
        // mismatch fails here rather than later.
        ConstraintLayout shadowLayout = (ConstraintLayout) ViewBindings.findChildViewById(parent, R.id.container);
        if (shadowLayout == null) {
            String resourceName = parent.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ViewCalvaRaShadowBoxBinding(parent, shadowLayout);
    }
}
