package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BaseGlowingBackGround extends AppCompatImageView {

    public BaseGlowingBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fades alpha from 0 to 1. It has no duration set, so the animator default applies.
     */
    public ObjectAnimator getBackGroundFadeIn() {
        PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(ALPHA, 0, 1);

        return ObjectAnimator.ofPropertyValuesHolder(this, fadeIn);
    }
}
