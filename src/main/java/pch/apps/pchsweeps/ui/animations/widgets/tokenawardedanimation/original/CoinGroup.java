/*
 * Image view for a group of coins that sets its scale type to CENTER_CROP at construction, so the
 * drawable fills the view and any overflow is cropped.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A view to animate a group of coins.
 */
public class CoinGroup extends AppCompatImageView {

    public CoinGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinGroup(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, 0);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
}
