/*
 * A linear layout that forwards its touches to a FlashyHelper tied to a separate image view.
 * Forwarding starts only after setFlashyImageView has been called, and it can be switched off with
 * setFlashEnabled.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import pch.apps.pchsweeps.utils.FlashyHelper;

public class FlashyLinearLayout extends LinearLayoutCompat {

    public FlashyHelper flashHelper;
    public boolean flashEnabled = true;

    public FlashyLinearLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FlashyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        // With no helper set, or with flashing disabled, touches go straight to the default
        // handling.
        if(flashHelper!=null && flashEnabled)
            flashHelper.onTouch(this, motionEvent);

        return super.onTouchEvent(motionEvent);
    }

    public void setFlashEnabled(boolean enabled){
        this.flashEnabled = enabled;
    }

    public void setFlashyImageView(ImageView imageView){
        // Each call replaces the helper, so only the latest image view flashes.
        this.flashHelper = new FlashyHelper(imageView);
    }
}
