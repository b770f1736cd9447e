/*
 * Shows one letter image, centred inside a relative layout that starts hidden at runtime so an
 * animation can reveal it. The image comes from the view's src attribute and falls back to a
 * transparent drawable when none is given.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.big;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pch.apps.pchsweeps.R;

/**
 * Draws a single letter for a sweeps win animation
 */
public class LetterView extends RelativeLayout {

    // ---------------------------------------------------------------------------------------------
    // Members

    /**
     * The image resource id loaded into this view
     */
    public int imageResId = R.drawable.transparent_background;

    // ---------------------------------------------------------------------------------------------
    // Constructor

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Lets the child image draw outside this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);

        // Hidden at runtime until an animation makes it visible, while the layout editor still
        // shows it.
        if (!isInEditMode()) {
            setVisibility(INVISIBLE);
        }

        if(attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LetterView, 0, 0);
            try {
                // Keeps the transparent default when src is absent; recycle in finally releases
                // the array even if reading fails.
                imageResId = array.getResourceId(R.styleable.LetterView_src, imageResId);
            } finally {
                array.recycle();
            }
        }

        ImageView imageView = new ImageView(getContext());
        // adjustViewBounds keeps the drawable's aspect ratio when the wrapped image is sized.
        imageView.setAdjustViewBounds(true);
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(p);
        imageView.setImageResource(imageResId);

        addView(imageView);
    }
}
