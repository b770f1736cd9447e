/*
 * Shows one balloon image, recoloured from the tint attribute unless that colour is white. Outside
 * the layout editor it starts hidden so that its owner can reveal it when its animation begins; in
 * the editor it is drawn half transparent instead.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import pch.apps.pchsweeps.R;

public class BalloonView extends AppCompatImageView {

    public static final int INITIAL_VALUE = 0;
    public int tintColor;
    /**
     * Sideways sway amplitude in pixels, set by BalloonShowView before its sway animator reads it.
     */
    public float swayDistance;

    public BalloonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, INITIAL_VALUE);
    }

    public BalloonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, INITIAL_VALUE);
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.BalloonView, INITIAL_VALUE, INITIAL_VALUE
            );
            try {
                // White, also the default, means the drawable is used without recolouring.
                tintColor = a.getColor(R.styleable.BalloonView_tint, Color.WHITE);
            } finally {
                a.recycle();
            }
        }

        // With no attributes, tintColor keeps its field default of 0, which is not white, so the
        // tint branch runs.
        if (tintColor == Color.WHITE) {
            setImageResource(R.drawable.balloon_drawable);
        } else {
            // The resource must be a layer list for this cast; a new drawable is built from the
            // mutated state so the colour filter goes onto a separate instance.
            LayerDrawable languageTabIcon = (LayerDrawable) ContextCompat
                    .getDrawable(getContext(), R.drawable.balloon_drawable)
                    .mutate()
                    .getConstantState()
                    .newDrawable();

            Drawable mainColorLayer = languageTabIcon.getDrawable(0);
            // SRC_ATOP paints the tint only where layer 0 already has pixels, so the balloon keeps
            // its shape.
            mainColorLayer.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            setImageDrawable(languageTabIcon);
        }

        if (isInEditMode()) {
            setAlpha(0.5f);
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
