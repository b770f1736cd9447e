/*
 * Holds five balloon images and builds the animation that floats them up across the screen. The
 * constructor inflates either a small or a big layout into this view, fills balloons from its
 * bindings and records the display size. The first onMeasure creates the per-balloon timing table
 * and scales the view to a share of the screen width. createShowAnimator reads that table, the
 * balloons' sizes and the screen height, so it can only run after the view has been measured and
 * laid out. Each balloon gets a rise-and-fade animator and a sway animator played together, and
 * all balloons start after one shared delay.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.BigBalloonsShowBinding;
import pch.apps.pchsweeps.databinding.SmallBalloonsShowBinding;

public class BalloonShowView extends LinearLayout {

    /**
     * Share of the screen width the scaled view should span; the scale_ratio attribute can
     * override it.
     */
    public float scaleRatio = 0.85f;
    /**
     * Set by the first onMeasure so that the timing table is built only once.
     */
    public boolean initialized = false;
    /**
     * Makes applyScaleToFit take effect at most once, after it first succeeds.
     */
    public boolean scaleApplied = false;

    /**
     * Filled only when layout attributes are given; with none, every slot stays null.
     */
    public final BalloonView[] balloons = new BalloonView[5];

    public Point screenSize;
    /**
     * Null until the first onMeasure, then one entry per balloon, read by index in
     * createShowAnimator.
     */
    public ArrayList<AnimationSetup> animationSetups;

    public BalloonShowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.BalloonShowView, 0, 0);
            try {
                scaleRatio = a.getFloat(R.styleable.BalloonShowView_scale_ratio, scaleRatio);

                boolean small = a.getBoolean(R.styleable.BalloonShowView_small_view, false);

                // The small_view attribute picks which layout is inflated; both layouts put their
                // five balloons into the same slots.
                if (small) {
                    SmallBalloonsShowBinding binding = SmallBalloonsShowBinding.inflate(
                            LayoutInflater.from(getContext()),
                            BalloonShowView.this
                    );

                    balloons[0] = binding.balloon1;
                    balloons[1] = binding.balloon2;
                    balloons[2] = binding.balloon3;
                    balloons[3] = binding.balloon4;
                    balloons[4] = binding.balloon5;
                } else {
                    BigBalloonsShowBinding binding = BigBalloonsShowBinding.inflate(
                            LayoutInflater.from(getContext()),
                            BalloonShowView.this
                    );

                    balloons[0] = binding.firstBalloon;
                    balloons[1] = binding.secondBalloon;
                    balloons[2] = binding.thirdBalloon;
                    balloons[3] = binding.fourthBalloon;
                    balloons[4] = binding.fifthBalloon;
                }
            } finally {
                a.recycle();
            }
        }

        // Without this, getChildDrawingOrder is never consulted when the children are drawn.
        setChildrenDrawingOrderEnabled(true);

        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();

        screenSize = new Point();
        display.getSize(screenSize);
    }

    public interface BalloonsAnimatorListener {
        void onStart();
    }

    public final AnimatorSet createShowAnimator(
            final long bottomAnimPeriod,
            final long topNoAnimPeriod,
            final @Nullable BalloonsAnimatorListener animatorListener) {
        // Translation is relative to the laid-out position: with screen height 2000 and view
        // height 400, each balloon starts 1400 px below that position and ends 1000 px above it.
        final float toY = -screenSize.y * 0.5f;
        final float fromY = screenSize.y * 0.5f + getHeight();

        // Applies the fit scale here as well, in case every onMeasure ran before the width was
        // known.
        applyScaleToFit();

        final AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> cardsAnim = new ArrayList<>();
        for (int i = 0; i < balloons.length; i++) {
            final AnimationSetup setup = animationSetups.get(i);
            // Both times are fractions of bottomAnimPeriod: for the first balloon with 3000 ms,
            // the delay is round(0.09 × 3000) = 270 ms and the duration is round(0.77 × 3000) =
            // 2310 ms.
            final long startDelay = Math.round(setup.delayRatio * bottomAnimPeriod);
            final long duration = Math.round(setup.durationRatio * bottomAnimPeriod);

            final BalloonView view = balloons[i];
            // The sway's rotation turns each balloon about a point 35% down from its top, centred
            // across its width.
            view.setPivotY(view.getHeight() * 0.35f);
            view.setPivotX(view.getWidth() * 0.5f);

            final AnimatorSet baloonAnimSet = new AnimatorSet();

            final PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat(
                    TRANSLATION_Y, fromY, toY);

            // Fades in over the first 20% of the rise, stays opaque until 85%, then fades out by
            // the end.
            final PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofKeyframe(ALPHA,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.20f, 1.0f),
                    Keyframe.ofFloat(0.85f, 1.0f),
                    Keyframe.ofFloat(1.0f, 0.0f)
            );

            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                    propertyValuesHolder1, propertyValuesHolder2);

            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new SimpleStartAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Balloons start INVISIBLE, so each one appears only once its own rise begins.
                    view.setVisibility(VISIBLE);
                }
            });

            // --- SWAY ---
            final float sideSwayRatio = setup.swayRatio * view.getWidth();
            // Stored on the view so that the update listener below reads the balloon's own sway
            // amplitude.
            view.swayDistance = sideSwayRatio;
            final ValueAnimator swayAnimator = ValueAnimator.ofFloat(-1.0f, 1.0f);
            swayAnimator.setStartDelay(0);
            swayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Float valueRad = Float.valueOf((Float) animation.getAnimatedValue());
                    // sin over -π..π gives one full side-to-side swing, so the sideways offset
                    // stays within half of swayDistance and the rotation within ±10 degrees.
                    final double transValue = 0.5 * Math.sin(valueRad * Math.PI);
                    view.setTranslationX((float) (transValue * view.swayDistance));

                    final double rotationValue = transValue * 20.0;

                    // set value
                    view.setRotation((float) rotationValue);
                }
            });

            swayAnimator.addListener(new SimpleEndAnimatorListener() {
                @Override
                public void onAnimationFinished(Animator animation) {
                    // Dropping the update listeners on end or cancel stops them from moving the
                    // view afterwards.
                    if (animation instanceof ValueAnimator) {
                        ((ValueAnimator) animation).removeAllUpdateListeners();
                    }
                }
            });

            // Duration on the set applies to both child animators; the delay on the set holds
            // both back together.
            baloonAnimSet.setDuration(duration);
            baloonAnimSet.setStartDelay(startDelay);
            baloonAnimSet.playTogether(animator, swayAnimator);

            cardsAnim.add(baloonAnimSet);

            // Only the first balloon's set carries the caller's listener, so onStart is reported
            // once per show rather than once per balloon.
            if (i == 0 && animatorListener != null) {
                cardsAnim.get(i).addListener(new SimpleStartAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animatorListener.onStart();
                    }
                });
            }
        }

        animatorSet.playTogether(cardsAnim);

        // Holds every balloon back by topNoAnimPeriod, on top of each balloon's own delay.
        animatorSet.setStartDelay(topNoAnimPeriod);

        return animatorSet;
    }

    public final void applyScaleToFit() {
        // Edit mode and a zero width (not yet laid out) leave scaleApplied false, so a later call
        // can still apply the scale.
        if (isInEditMode() || getWidth() == 0 || scaleApplied) {
            return;
        }
        scaleApplied = true;
        // For screen width 1080, ratio 0.85 and view width 600, the scale is 918 / 600 = 1.53.
        final float scaleFitRatio = (screenSize.x * scaleRatio) / getWidth();
        setScaleX(scaleFitRatio);
        setScaleY(scaleFitRatio);
    }

    /**
     * Index is the drawing position and value is the child index: child 1 is drawn first and child
     * 0 last, on top. There are only five entries, so a sixth child would throw.
     */
    public static final int[] drawingOrder = new int[]{1, 3, 4, 2, 0};

    @Override
    public final int getChildDrawingOrder(int childCount, int index) {
        return drawingOrder[index];
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!initialized) {
            initialized = true;

            animationSetups = new ArrayList<>();
            // Each entry holds duration and delay as fractions of bottomAnimPeriod and sway as a
            // fraction of balloon width.
            animationSetups.add(new AnimationSetup(0.77f, 0.09f, 0.35f));
            animationSetups.add(new AnimationSetup(0.82f, 0.16f, 0.5f));
            animationSetups.add(new AnimationSetup(0.91f, 0.02f, 0.45f));
            animationSetups.add(new AnimationSetup(0.86f, 0.00f, 0.4f));
            animationSetups.add(new AnimationSetup(0.86f, 0.09f, 0.1f));
        }
        applyScaleToFit();
    }

    public static class AnimationSetup {
        public final float durationRatio;
        public final float delayRatio;
        public final float swayRatio;

        public AnimationSetup(float durationRatio, float delayRatio, float swayRatio) {
            this.durationRatio = durationRatio;
            this.delayRatio = delayRatio;
            this.swayRatio = swayRatio;
        }
    }
}
