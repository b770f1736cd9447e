/*
 * Abstract frame layout whose subclasses inflate a content layout and supply four animated text
 * children and an anchor view, while this base class builds the animations that run over those
 * children. Construction runs inflateLayout, which hands a LayoutInflater and this view to
 * inflateContent, so the abstract getters are usable once construction returns.
 * createPulseAnimation scales the greeting and awarded-message views, and createCountAnimation
 * runs the pulse animators of the token label and initial value views together. restartAnimations
 * and clearAnimation reset or stop all four children, and setInitialTokenValue parses a count and
 * shows it through formatTokenCount.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.sdk.mediation.R;

import pch.apps.libraries.ui.utils.StringUtils;

import timber.log.Timber;

public abstract class BaseWhiteBoxContent extends FrameLayout {

    public BaseWhiteBoxContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWhiteBoxContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // Runs inside the constructor chain, so a subclass's inflateContent executes before that
        // subclass's own field initializers and constructor body have run.
        inflateLayout();
    }

    /**
     * Overrides must call super, because this is the only place inflateContent is triggered.
     */
    @CallSuper
    public void inflateLayout() {
        inflateContent(LayoutInflater.from(getContext()), this);
    }


    /**
     * Implementations add their content views to container, which is this view, using an inflater
     * built from this view's context.
     */
    public abstract void inflateContent(LayoutInflater inflater, ViewGroup container);

    public abstract float getContentHeight();

    public abstract float getContentWidth();

    /**
     * Stops only the view animations of the four children; a getter returning null here throws
     * NullPointerException.
     */
    public void clearChildAnimations() {
        getGreetingMessageView().clearAnimation();
        getAwardedMsg().clearAnimation();
        getTokensLabel().clearAnimation();
        getInitialTokenValueView().clearAnimation();
    }

    /**
     * Children are cleared first, then this view's own Animation is cancelled if present, and only
     * then does FrameLayout clear it.
     */
    @Override
    public void clearAnimation() {
        clearChildAnimations();
        if (getAnimation() != null) {
            getAnimation().cancel();
        }
        super.clearAnimation();
    }

    /**
     * Both animators use identical keyframes, so the greeting and awarded message scale in step:
     * with animDuration 1000 ms they reach scale 1 at 450 ms, shrink to 0.8 at 650 ms and end at
     * 1.07 at 1000 ms, staying enlarged afterwards. The returned set is not started.
     */
    public AnimatorSet createPulseAnimation(long animDuration) {

        // Keyframe keyPointA in Fraction container kfA0 => start,
        Keyframe kfA0 = Keyframe.ofFloat(.1f, 0.1f);
        // keyPointB in Fraction container kfA1 => mid point scale(1,1),
        Keyframe kfA1 = Keyframe.ofFloat(.45f, 1f);
        // keyPointC in fraction container kfA2 => contract to (.8,.8)
        Keyframe kfA2 = Keyframe.ofFloat(.65f, 0.8f);
        // keyPointD in fraction container kfA3 => expand to (1.07,1.07)
        Keyframe kfA3 = Keyframe.ofFloat(1f, 1.07f);

        PropertyValuesHolder pvhScaleXA = PropertyValuesHolder.ofKeyframe(View.SCALE_X, kfA0, kfA1, kfA2, kfA3);
        PropertyValuesHolder pvhScaleYA = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kfA0, kfA1, kfA2, kfA3);
        ObjectAnimator objectAnimatorA = ObjectAnimator.ofPropertyValuesHolder(getGreetingMessageView(), pvhScaleXA, pvhScaleYA);
        objectAnimatorA.setDuration(animDuration);


        // Keyframe keyPointA in Fraction container kfB0 => start,
        Keyframe kfB0 = Keyframe.ofFloat(.1f, 0.1f);
        // keyPointB in Fraction container kfB1 => mid point scale(1,1),
        Keyframe kfB1 = Keyframe.ofFloat(.45f, 1f);
        // keyPointC in fraction container kfB2 => contract to (.8,.8)
        Keyframe kfB2 = Keyframe.ofFloat(.65f, 0.8f);
        // keyPointD in fraction container kfB3 => expand to (1.07,1.07)
        Keyframe kfB3 = Keyframe.ofFloat(1f, 1.07f);

        PropertyValuesHolder pvhScaleXB = PropertyValuesHolder.ofKeyframe(View.SCALE_X, kfB0, kfB1, kfB2, kfB3);
        PropertyValuesHolder pvhScaleYB = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kfB0, kfB1, kfB2, kfB3);
        ObjectAnimator objectAnimatorB = ObjectAnimator.ofPropertyValuesHolder(getAwardedMsg(), pvhScaleXB, pvhScaleYB);
        objectAnimatorB.setDuration(animDuration);


        // An AnimatorSet duration is applied to every child, so setting it to animDuration keeps
        // both animators on the same timeline.
        AnimatorSet combinedPulseAnim = new AnimatorSet();
        combinedPulseAnim.playTogether(objectAnimatorA, objectAnimatorB);
        combinedPulseAnim.setDuration(animDuration);
        combinedPulseAnim.setStartDelay(0);

        return combinedPulseAnim;
    }

    public abstract BaseRepositionableTextView getGreetingMessageView();

    public abstract BaseRepositionableTextView getAwardedMsg();

    public abstract BaseGlowingBreakeableAnimatedTextView getTokensLabel();

    public abstract BaseGlowingBreakeableAnimatedTextView getInitialTokenValueView();

    /**
     * startDelay applies to the set as a whole, so both pulses begin together after it; no
     * duration is set on the set, so each child keeps the animDuration passed to
     * createPulseAnimator.
     */
    public AnimatorSet createCountAnimation(long animDuration, long startDelay) {

        AnimatorSet countUpSet = new AnimatorSet();
        countUpSet.playTogether(getTokensLabel().createPulseAnimator(animDuration), getInitialTokenValueView().createPulseAnimator(animDuration));
        countUpSet.setStartDelay(startDelay);

        return countUpSet;
    }

    @NonNull
    public PointF getCoinRainAnchorPosition() {
        final int[] coordinates = new int[2];
        getCoinRainAnchorView().getLocationOnScreen(coordinates);
        Timber.d("SCREEN POSITION, x: %s and y: %s", coordinates[0], coordinates[1]);
        return new PointF(coordinates[0], coordinates[1] -
                (getCoinRainAnchorView().getHeight() * 0.5f));
    }

    public abstract View getCoinRainAnchorView();

    /**
     * Returns the two message views to their stored positions and resets the two number views'
     * animations, so a run can replay from its start state.
     */
    public void restartAnimations() {
        getGreetingMessageView().resetPosition();
        getInitialTokenValueView().resetAnimation();
        getTokensLabel().resetAnimation();
        getAwardedMsg().resetPosition();
    }

    /**
     * tokenCount is parsed as a decimal int, shown through formatTokenCount and returned; for
     * example "1500" shows the formatted 1500 and returns 1500. A non-numeric or out-of-int-range
     * string throws NumberFormatException before the text changes.
     */
    public int setInitialTokenValue(int prevValue, @NonNull String tokenCount, @NonNull String multiplier) {
        final int val = Integer.parseInt(tokenCount);
        getInitialTokenValueView().setText(formatTokenCount(val));

        return val;
    }

    @NonNull
    public final String formatTokenCount(int value) {
        return value > 0
                ? StringUtils.INSTANCE.formatNumber(value)
                : getResources().getString(R.string.no);
    }

    /**
     * Subclasses lay out their content for the given scale, gravity and bounding rectangle.
     */
    public abstract void positionContent(float scale, int gravity, Rect viewRect);

}
