/*
 * Holds two groups of star views supplied by a subclass and builds a timed, decelerating animator
 * for one star from the phase-two group.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public abstract class BaseStarkyBackGround extends RelativeLayout {


    public BaseStarkyBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract BaseWhiteStar[] getStars();

    public abstract BaseWhiteStar[] getPhaseTwoStars();

    final public ObjectAnimator animateStar(int starAt, long time, long delay) {
        // starAt indexes getPhaseTwoStars, so it must be below that array's length. The
        // DecelerateInterpolator set below replaces any interpolator the star's animator had.
        ObjectAnimator animator = getPhaseTwoStars()[starAt].getStarTranslationAndFadeOut();
        animator.setDuration(time);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;

    }
}
