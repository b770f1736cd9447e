/*
 * An image view that passes each touch to its own FlashyHelper and then lets normal image-view
 * touch handling decide the result.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import pch.apps.pchsweeps.utils.FlashyHelper;

public class FlashyImageView extends AppCompatImageView {

    public FlashyHelper flashHelper = new FlashyHelper(this);

    public FlashyImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FlashyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        // The helper sees the event first; the return value comes from the superclass alone.
        flashHelper.onTouch(this, motionEvent);

        return super.onTouchEvent(motionEvent);
    }
}
