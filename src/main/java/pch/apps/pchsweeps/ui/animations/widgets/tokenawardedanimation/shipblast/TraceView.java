/*
 * Draws three trace bars that flash one after another by animating each bar's horizontal scale and
 * pivot. The constructor inflates the layout and reads the direction attribute. When the view is
 * not reversed, it also reorders the bars. createAnimator then measures each bar and builds one
 * 400 ms keyframe animator per bar. All three animators start together in a single AnimatorSet, so
 * the stagger comes only from where each bar's keyframes peak within the shared cycle. The set
 * makes the view visible when the first bar starts and hides it again once the set ends.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.R;

public class TraceView extends FrameLayout {
    public View leftTrace;
    public View centerTrace;
    public View rightTrace;

    public boolean reversed = false;

    public TraceView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_trace, this);
        final LinearLayout container = findViewById(R.id.container);
        leftTrace = findViewById(R.id.left_trace);
        centerTrace = findViewById(R.id.center_trace);
        rightTrace = findViewById(R.id.right_trace);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TraceView,
                0, 0
        );
        // reversed is true when the direction attribute is 0 or absent, because 0 is the default
        // passed to getInt.
        reversed = a.getInt(R.styleable.TraceView_direction, 0) == 0;
        a.recycle();

        // The children are removed before being re-added because addView rejects a child that
        // already has a parent; they come back in the order right, center, left.
        if (!reversed) {
            container.removeAllViews();
            container.addView(rightTrace);
            container.addView(centerTrace);
            container.addView(leftTrace);
        }
    }

    public final AnimatorSet createAnimator(long rate, long playStartDelay) {
        final long moveDuration = 400;
        // Integer division: a rate of 1000 gives 2 repeats, so each bar plays 3 cycles (1200 ms);
        // any rate under 400 gives 0 repeats and a single cycle.
        int repeat = (int) (rate / moveDuration);

        final AnimatorSet animatorSet = new AnimatorSet();

        /* -- Left trace animation --- */
        leftTrace.measure(0, 0);
        // measure(0, 0) uses UNSPECIFIED specs, so a width is available even before layout. The
        // pivot sits on one edge while the bar grows and switches to the other edge for the
        // shrink.
        float pivotStartX = reversed ? 0.0f : leftTrace.getMeasuredWidth();
        float pivotEndX = reversed ? leftTrace.getMeasuredWidth() : 0.0f;
        Keyframe keyPivotXA = Keyframe.ofFloat(0f, pivotStartX);
        Keyframe keyPivotXB = Keyframe.ofFloat(.15f, pivotStartX);
        Keyframe keyPivotXC = Keyframe.ofFloat(0.15f, pivotEndX);
        Keyframe keyPivotXD = Keyframe.ofFloat(0.1f, pivotEndX);

        Keyframe keyA = Keyframe.ofFloat(0f, 0f);
        // The left bar grows from 0 to full width by 15% of the cycle (60 ms) and is back to 0 by
        // 30% (120 ms).
        Keyframe keyB = Keyframe.ofFloat(.15f, 1f);
        Keyframe keyC = Keyframe.ofFloat(.3f, 0f);

        PropertyValuesHolder pvhA = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyA, keyB, keyC);
        // pivotX is set by property name, so ObjectAnimator calls View.setPivotX through
        // reflection.
        PropertyValuesHolder pvhPivotX = PropertyValuesHolder.ofKeyframe("pivotX" , keyPivotXA, keyPivotXB, keyPivotXC, keyPivotXD);

        ObjectAnimator ascA = ObjectAnimator.ofPropertyValuesHolder(leftTrace, pvhA, pvhPivotX);
        ascA.setDuration(moveDuration);
        ascA.setRepeatCount(repeat);
        // Only the left animator carries this listener, and it shows the whole TraceView when
        // animation actually begins, after any start delay.
        ascA.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        // playTogether is called once per bar; each call adds that animator to start with the
        // others.
        animatorSet.playTogether(ascA);

        /* -- CENTER trace animation --- */
        centerTrace.measure(0, 0);
        pivotStartX = reversed ? 0.0f : centerTrace.getMeasuredWidth();
        pivotEndX = reversed ? centerTrace.getMeasuredWidth() : 0.0f;
        keyPivotXA = Keyframe.ofFloat(0f, pivotStartX);
        keyPivotXB = Keyframe.ofFloat(.3f, pivotStartX);
        keyPivotXC = Keyframe.ofFloat(.45f, pivotStartX);
        keyPivotXD = Keyframe.ofFloat(0.45f, pivotEndX);
        Keyframe keyPivotXE = Keyframe.ofFloat(1f, pivotEndX);

        keyA = Keyframe.ofFloat(0f, 0f);
        keyB = Keyframe.ofFloat(.3f, 0f);
        // The center bar stays at 0 until 30% (120 ms), peaks at 45% (180 ms) and is back to 0 by
        // 60% (240 ms), with the pivot switching at the peak.
        keyC = Keyframe.ofFloat(.45f, 1f);
        Keyframe keyD = Keyframe.ofFloat(.6f, 0f);
        Keyframe keyE = Keyframe.ofFloat(1f, 0f);

        pvhA = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyA, keyB, keyC, keyD, keyE);
        pvhPivotX = PropertyValuesHolder.ofKeyframe("pivotX" , keyPivotXA, keyPivotXB, keyPivotXC, keyPivotXD, keyPivotXE);

        ascA = ObjectAnimator.ofPropertyValuesHolder(centerTrace, pvhA, pvhPivotX);
        ascA.setDuration(moveDuration);
        ascA.setRepeatCount(repeat);
        animatorSet.playTogether(ascA);

        /* -- RIGHT trace animation --- */
        rightTrace.measure(0, 0);
        pivotStartX = reversed ? 0.0f : rightTrace.getMeasuredWidth();
        pivotEndX = reversed ? rightTrace.getMeasuredWidth() : 0.0f;
        keyPivotXA = Keyframe.ofFloat(0f, pivotStartX);
        keyPivotXB = Keyframe.ofFloat(.75f, pivotStartX);
        keyPivotXC = Keyframe.ofFloat(.75f, pivotEndX);
        keyPivotXD = Keyframe.ofFloat(0.9f, pivotEndX);
        keyPivotXE = Keyframe.ofFloat(1f, pivotEndX);

        keyA = Keyframe.ofFloat(0f, 0f);
        keyB = Keyframe.ofFloat(.6f, 0f);
        // The right bar peaks at 75% (300 ms) and is 0 again by 90% (360 ms), completing the
        // left-center-right order.
        keyC = Keyframe.ofFloat(.75f, 1f);
        keyD = Keyframe.ofFloat(.9f, 0f);
        keyE = Keyframe.ofFloat(1f, 0f);

        pvhA = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyA, keyB, keyC, keyD, keyE);
        pvhPivotX = PropertyValuesHolder.ofKeyframe("pivotX" , keyPivotXA, keyPivotXB, keyPivotXC, keyPivotXD, keyPivotXE);

        ascA = ObjectAnimator.ofPropertyValuesHolder(rightTrace, pvhA, pvhPivotX);
        ascA.setDuration(moveDuration);
        ascA.setRepeatCount(repeat);
        animatorSet.playTogether(ascA);

        // The delay applies once, before the first cycle, not before each repeat.
        animatorSet.setStartDelay(playStartDelay);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the view is hidden in both
                // cases.
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        return animatorSet;
    }
}
