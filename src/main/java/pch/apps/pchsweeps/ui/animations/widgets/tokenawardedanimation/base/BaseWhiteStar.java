/*
 * Image view for one star sparkle whose travel distance, peak scale and end visibility come from
 * XML attributes, read once in the constructor into public fields. Each getter builds a fresh,
 * unstarted ObjectAnimator from the current field values, so changing a field later affects only
 * animators created after the change.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import pch.apps.pchsweeps.R;

public class BaseWhiteStar extends ImageView {

    /**
     * Pixel offsets reached at the end of the travel animations; their signs also choose the
     * direction used by getExtraTranslation.
     */
    public int translationX = 0;
    public int translationY = 0;
    /**
     * Start scale of the travel animations, which shrink to 1; at exactly 1 no scale animation is
     * added.
     */
    public float maxScale = 1f;
    /**
     * When true, the fade keyframes end at full alpha instead of 0.
     */
    public boolean endsVisible = false;


    public BaseWhiteStar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With null attrs the defaults above stay in place, and any attribute missing from attrs
        // also falls back to them.
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BaseWhiteStar, 0, 0);

            try {
                translationX = a.getDimensionPixelSize(R.styleable.BaseWhiteStar_translateDistanceX, translationX);
                translationY = a.getDimensionPixelSize(R.styleable.BaseWhiteStar_translateDistanceY, translationY);
                maxScale = a.getFloat(R.styleable.BaseWhiteStar_max_scale, maxScale);
                endsVisible = a.getBoolean(R.styleable.BaseWhiteStar_stayAlive, endsVisible);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
        }


    }

    // Simple star case with translation
    public ObjectAnimator getStarTranslation() {

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, translationX);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, translationY);

        // This is an exact float comparison: any other value, even 0.99, adds scaling from
        // maxScale down to 1.
        if (maxScale != 1) {
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, maxScale, 1f);
            PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, maxScale, 1f);
            return ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY, pvhScaleX, pvhScaleY);
        } else {
            return ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY);
        }
    }


    // Star translation combined with a flickering fade
    public ObjectAnimator getStarTranslationAndFadeOut() {

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, translationX);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, translationY);

        // Alpha stays at 1 through 55%, dips to .5 at 65% and recovers at 70%. After that an
        // endsVisible star drops to .1 at 75% and climbs back to 1, while any other star drops to
        // .75 and fades to 0 at the end.
        Keyframe kf1 = Keyframe.ofFloat(.1f, 1f);
        Keyframe kf2 = Keyframe.ofFloat(.3f, 1f);
        Keyframe kf3 = Keyframe.ofFloat(.55f, 1f);
        Keyframe kf4 = Keyframe.ofFloat(.65f, .5f);
        Keyframe kf5 = Keyframe.ofFloat(.7f, 1f);
        Keyframe kf6 = Keyframe.ofFloat(.75f, !endsVisible ? .75f : .1f);
        Keyframe kf7 = Keyframe.ofFloat(1f, endsVisible ? 1f : 0);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, kf1, kf2, kf3, kf4, kf5, kf6, kf7);

        if (maxScale != 1) {
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, maxScale, 1f);
            PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, maxScale, 1f);
            return ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY, pvhScaleX, pvhScaleY, pvhAlpha);
        } else {
            return ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY, pvhAlpha);
        }
    }


    public ObjectAnimator getExtraTranslation() {

        // The offset is 40% of the view's size in the direction of the matching translation, with
        // zero counted as positive: a 50 px wide star with translationX -30 gets -20. Width and
        // height are 0 before layout, which gives no movement.
        int thirdOfWidth = (int) (translationX >= 0 ? getWidth() * .4 : getWidth() * -.4);
        int thirdOfHeight = (int) (translationY >= 0 ? getHeight() * .4 : getHeight() * -.4);

        // Only end values are given, so the animator starts from the X and Y the view has when it
        // starts, while the targets are fixed now from the current position.
        PropertyValuesHolder pvhExtraX = PropertyValuesHolder.ofFloat(View.X, getX() + thirdOfWidth);
        PropertyValuesHolder pvhExtraY = PropertyValuesHolder.ofFloat(View.Y, getY() + thirdOfHeight);
        return ObjectAnimator.ofPropertyValuesHolder(this, pvhExtraX, pvhExtraY);
    }


}
