/*
 * RelativeLayout for the white box whose entrance animator scales it up with an overshoot while
 * fading it in; BaseTokenAwardAnimation stores its laid-out position in originalPosition.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BaseWhiteBox extends RelativeLayout
{
    public Point originalPosition;
    
    public BaseWhiteBox (Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    
    public Point getOriginalPosition ()
    {
        return originalPosition;
    }
    
    /**
     * Alpha rises linearly from 0 to 1, while scale passes 0.1 at 10 percent, 1.3 at half, 1.15 at
     * 75 percent and settles at 1; the caller's set supplies the duration and interpolator.
     */
    public ObjectAnimator getInitialLayoutScale ()
    {
        final PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA,
                0,
                1
        );
        final PropertyValuesHolder pvhSX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0.1f, 0.1f),
                Keyframe.ofFloat(.5f, 1.3f),
                Keyframe.ofFloat(.75f, 1.15f),
                Keyframe.ofFloat(1, 1)
        );
        final PropertyValuesHolder pvhSY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0.1f, 0.1f),
                Keyframe.ofFloat(.5f, 1.3f),
                Keyframe.ofFloat(.75f, 1.15f),
                Keyframe.ofFloat(1, 1)
        );
        
        return ObjectAnimator.ofPropertyValuesHolder(this, pvhSX, pvhSY, pvhAlpha);
    }
    
}
