package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import pch.apps.pchsweeps.R;

/**
 * Encapsulates the logic for the dynamically generated and rotated image asset used within {@link TwinklingLetterView}
 */
public class TwinkleView extends AppCompatImageView {

    public TwinkleView(final Context context) {
        this(context, 0);
    }

    /**
     * defStyleAttr is ignored; the superclass always gets null attributes and style 0.
     */
    public TwinkleView(final Context context, final int defStyleAttr) {
        super(context, null, 0);

        setAdjustViewBounds(true);
        setImageResource(R.drawable.slots_twinkle);
        // Starts fully transparent at runtime so an animation can fade it in; the layout preview
        // shows it opaque and framed.
        setAlpha(isInEditMode() ? 1 : 0);
        if (isInEditMode()) {
            setBackgroundResource(R.drawable.twinkle_test_frame);
        }
    }

}
