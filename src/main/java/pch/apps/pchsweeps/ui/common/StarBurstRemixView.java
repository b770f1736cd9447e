/*
 * Plays a burst of small star views spreading out from this layout. Setup runs in a fixed order:
 * fields come from the constructor, XML attributes or init, createLayerDrawable prepares the
 * shared tinted drawable for the layered type, then createAnimation places 7 outer and 8 inner
 * points and adds one hidden StarView child and one ObjectAnimator per point to an AnimatorSet.
 * startBurst runs that set and tells completeListener when it ends, while getBurstAnimation hands
 * the set to a caller with a cleanup listener attached. The type field picks each star's image and
 * its alpha curve.
 */
package pch.apps.pchsweeps.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import pch.apps.pchsweeps.R;

/**
 * A set of exploding stars.
 */
public class StarBurstRemixView extends RelativeLayout {
    /**
     * Type values read from XML or passed in; 0 and any unlisted value fall to the star_shape tint
     * and the flickering default alpha curve in addBurstStar.
     */
    private static final int TYPE_TWINKLE = 1;
    private static final int TYPE_LAYERS = 2;
    public static final int TYPE_DISPERSION = 3;
    public static final int TYPE_MATCHING_BALL = 4;

    /**
     * Outer ring distance as a multiple of the inner radius; radius 100 puts the outer stars 150
     * out.
     */
    private static final float DISTANCE_OUTER_POINTS = 1.5f;

    private static final long DEFAULT_DURATION = 1000; // 1 second
    /**
     * Inner radius used by the scale-and-color constructor.
     */
    private static final int LENGTH_INNER_RADIUS = 150;

    public final Random random = new Random();
    /**
     * Filled by setUpPoints and never cleared, so each createAnimation call adds 15 more points
     * and builds stars for every point gathered so far.
     */
    public final ArrayList<PointF> innerPoints = new ArrayList<>();
    public final ArrayList<PointF> outerPoints = new ArrayList<>();

    /**
     * Applied to this whole layout in onMeasure, not to the single stars.
     */
    public float scale;

    /**
     * Null until createAnimation runs, which the constructors skip when skipAnimation is true;
     * startBurst then does nothing.
     */
    public AnimatorSet animatorSet;

    @ColorInt
    public int color;
    /**
     * Milliseconds the set waits before starting; also added into getTotalDuration.
     */
    public int startDelay;
    public float radius;
    public int type;
    /**
     * Only the XML constructor passes this to createAnimation; init builds with DEFAULT_DURATION
     * instead.
     */
    public int duration;
    public boolean skipAnimation;
    /**
     * Set only for TYPE_LAYERS, and then one instance goes to every star.
     */
    public LayerDrawable layerDrawable;
    /**
     * Inner rather than static, so it reads completeListener at the moment the set ends: a
     * listener set after startBurst but before the end is still called, and a null one is skipped.
     */
    public class SimpleEndListener implements Animator.AnimatorListener {
        @Override
        public final void onAnimationEnd(Animator animation) {
            StarburstCompleteListener listener = StarBurstRemixView.this.completeListener;
            if (listener != null) {
                listener.onStarburstComplete();
            }
        }
        @Override
        public final void onAnimationRepeat(Animator animation) { }
        @Override
        public final void onAnimationCancel(Animator animation) { }
        @Override
        public final void onAnimationStart(Animator animation) { }
    }

    /**
     * Moves length along the given angle in degrees from center on screen axes, where y grows
     * downward: center (10, 0), length 100 and angle 90 give about (10, 100), while angle 0 gives
     * (110, 0).
     */
    public static PointF rotatePoint(PointF center, float length, float angle) {
        float x = (float) (center.x + length * Math.cos(Math.toRadians(angle)));
        float y = (float) (center.y + length * Math.sin(Math.toRadians(angle)));
        return new PointF(x, y);
    }

    /**
     * Defaults are set first, then each XML attribute overrides its default only if present; type
     * defaults to 0, the flicker curve.
     */
    public StarBurstRemixView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setClipChildren(false);

        color = Color.WHITE;
        startDelay = 0;
        scale = 1.0f;
        radius = 0;
        skipAnimation = false;
        type = 0;
        duration = 1000;

        if (attrs != null) {
            final Context ctx = getContext();
            final TypedArray a = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.StarBurstRemixView, 0, 0);
            try {
                color = a.getColor(R.styleable.StarBurstRemixView_color, color);
                scale = a.getFloat(R.styleable.StarBurstRemixView_scale, scale);
                startDelay = a.getInt(R.styleable.StarBurstRemixView_startDelay, startDelay);
                radius = a.getFloat(R.styleable.StarBurstRemixView_animationRadius, radius);
                skipAnimation = a.getBoolean(R.styleable.StarBurstRemixView_skipAnimation, skipAnimation);
                type = a.getInt(R.styleable.StarBurstRemixView_type, type);
                duration = a.getInt(R.styleable.StarBurstRemixView_duration, duration);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                a.recycle();
            }
        }
        // Must come before createAnimation, because getStarView hands layerDrawable to each
        // layered star.
        createLayerDrawable();
        if (!skipAnimation) {
            createAnimation(duration, radius);
        }
        showEditModeStar();
    }

    /**
     * Builds the animation at scale 2 with type 0; the other two programmatic constructors skip
     * it, so setUpAnimation must be called before startBurst does anything.
     */
    public StarBurstRemixView(Context context, float radius) {
        super(context, null, 0);
        init(2.0f, radius, Color.WHITE, 0, false);
    }

    public StarBurstRemixView(Context context, float scale, @ColorInt int color) {
        super(context, null, 0);
        init(scale, LENGTH_INNER_RADIUS, color, TYPE_LAYERS, true);
    }

    public StarBurstRemixView(Context context, int type, float scale, float radius) {
        super(context, null, 0);
        init (scale, radius, Color.WHITE, type, true);
    }

    /**
     * Shared setup for the programmatic constructors; an animation built here always lasts
     * DEFAULT_DURATION, whatever the duration field holds.
     */
    public final void init(float scale, float radius, @ColorInt int color, int type, boolean skipAnimation) {
        setClipChildren(false);
        this.color = color;
        this.startDelay = 0;
        this.scale = scale;
        this.radius = radius;
        this.type = type;
        createLayerDrawable();
        if(!skipAnimation)
            createAnimation(DEFAULT_DURATION, this.radius);
        showEditModeStar();
    }

    /** For the layered type, the one copy of final_spin_star that all the stars share, its star layer tinted. */
    private void createLayerDrawable() {
        if(type == TYPE_LAYERS) {
            // mutate gives this drawable its own state, so tinting it leaves other users of
            // final_spin_star unchanged, and newDrawable makes an instance from that state. The
            // resource must be a LayerDrawable with the star at index 1.
            layerDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.final_spin_star)
                    .mutate().getConstantState().newDrawable();
            Drawable starDraw = layerDrawable.getDrawable(1);
            starDraw.setColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Each point is the end offset for one star: a random 0-39 px jitter plus a fixed distance at
     * a fixed angle. Outer angles run -180, -150, -108, 36, 108, 150, 180 at radius * 1.5; inner
     * angles run -170, -144, -72, -36, 0, 72, 144, 170 at radius, mirrored around 0.
     */
    private void setUpPoints(float radius) {

        // angle in degrees, advanced for each point
        float degrees = 0;


        // first few points to population helper array
        float outerRadius = radius * DISTANCE_OUTER_POINTS;
        float innerRadius = radius;

        PointF point;

        // let's try shooting the stars in a circular pattern:

        // ring of 7 points
        point = rotatePoint(getRandomCenterPoint(), outerRadius, degrees -= 180);
        outerPoints.add(point);

        point = rotatePoint(getRandomCenterPoint(), outerRadius, degrees += 30);
        outerPoints.add(point);

        point = rotatePoint(getRandomCenterPoint(), outerRadius, degrees += 42);
        outerPoints.add(point);

        point = rotatePoint(getRandomCenterPoint(), outerRadius,degrees += 144);
        outerPoints.add(point);

        point = rotatePoint(getRandomCenterPoint(), outerRadius,degrees += 72);
        outerPoints.add(point);

        point = rotatePoint(getRandomCenterPoint(), outerRadius,degrees += 42);
        outerPoints.add(point);

        point = rotatePoint(getRandomCenterPoint(), outerRadius, degrees += 30);
        outerPoints.add(point);


        // inner 8 points cause a frenzy in the center
        degrees = -170;
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 154);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 108);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 144);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 144);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 108);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 108);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));

        degrees += (180 - 154);
        innerPoints.add(rotatePoint(getRandomCenterPoint(), innerRadius, degrees));
    }

    /**
     * Both coordinates are whole numbers from 0 to 39, so every offset leans down and right by up
     * to 39 px.
     */
    private PointF getRandomCenterPoint() {
        PointF point = new PointF();
        point.x = random.nextInt( 40) *1.0f;
        point.y = random.nextInt( 40) *1.0f;
        return point;
    }
    /**
     * Holds the star weakly so the listener does not keep a removed star in memory. It shows the
     * star only when that star's own staggered animator begins, since getStarView creates it
     * invisible.
     */
    public static class BurstListener implements Animator.AnimatorListener{
        public final WeakReference<StarView> starViewRef;

        public BurstListener(StarView star){
            this.starViewRef = new WeakReference<>(star);
        }
        @Override
        public final void onAnimationStart(Animator animator) {
            if(starViewRef.get()!=null){
                starViewRef.get().setVisibility(VISIBLE);
            }
        }
        @Override
        public final void onAnimationEnd(Animator animator) {

        }

        @Override
        public final void onAnimationCancel(Animator animator) {

        }

        @Override
        public final void onAnimationRepeat(Animator animator) {

        }
    }
    /**
     * Outer stars grow to full size and turn to -45 degrees; inner ones grow to 0.45 size and turn
     * to 45 degrees. after(i * 20) starts each animator 20 ms after the one before, so 15 stars
     * begin between 0 and 280 ms, and the whole set also waits startDelay.
     */
    public final void createAnimation(long duration, float radius) {

        setUpPoints(radius);

        animatorSet = new AnimatorSet();
        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        for (PointF point : outerPoints) {
            addBurstStar(animators, 1, -45, duration, point);
        }
        for( PointF point : innerPoints){
            addBurstStar(animators, .45f, 45, duration, point);
        }
        ObjectAnimator[] objectAnimators = new ObjectAnimator[animators.size()];
        objectAnimators = animators.toArray(objectAnimators);
        for (int i = 0; i < objectAnimators.length; i++) {
            animatorSet.play(objectAnimators[i]).after(i * 20);
        }

        this.animatorSet.setStartDelay(startDelay);
    }

    @NonNull
    private StarView getStarView(){
        // Each new star starts invisible at full alpha. TYPE_LAYERS stars share the one
        // layerDrawable, TYPE_MATCHING_BALL stars use prism_star, and any other type tints
        // star_shape with color.
        StarView starView = new StarView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        starView.setLayoutParams(params);
        starView.setAlpha(1f);
        starView.setVisibility(INVISIBLE);
        if (type == TYPE_LAYERS) {
            starView.setLayerDrawable(this.layerDrawable);
        } else if (type == TYPE_MATCHING_BALL) {
            starView.setImageResource(R.drawable.prism_star);
        } else {
            starView.setColor(color);
        }
        return starView;
    }
    public final void addBurstStar(ArrayList<ObjectAnimator> animators, float scale, float rotation, long duration, PointF randomPoint) {
        // Create the star and set it up so we can fly this baby.
        final StarView starView = getStarView();
        // The star is added before getX and getY are read. Both are read once, so the path is
        // fixed from the star's position at this moment to that position plus the point's offset.
        addView(starView);
        final PropertyValuesHolder x = PropertyValuesHolder.ofFloat(View.X, starView.getX(), starView.getX() + randomPoint.x);
        final PropertyValuesHolder y = PropertyValuesHolder.ofFloat(View.Y, starView.getY(), starView.getY() + randomPoint.y);
        Keyframe[] alphaKeyFrames;
        // Alpha by animation fraction: twinkle fades straight out; dispersion and matching ball
        // stay solid until 95% and then vanish; layers stay hidden until 95%, flash to 0.8-1 and
        // then vanish; the default dims to 0.05 by 80%, flashes back to 1 at 90% and ends at 0.
        switch (type) {
            case TYPE_TWINKLE:
                alphaKeyFrames = new Keyframe[] {
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(1f, 0f),
                };
                break;
            case TYPE_DISPERSION:
            case TYPE_MATCHING_BALL:
                alphaKeyFrames = new Keyframe[] {
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.95f, 1f),
                        Keyframe.ofFloat(1f, 0f),
                };
                break;
            case TYPE_LAYERS:
                alphaKeyFrames = new Keyframe[] {
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.95f, 0f),
                        Keyframe.ofFloat(0.96f, 0.8f),
                        Keyframe.ofFloat(.99f, 1f),
                        Keyframe.ofFloat(1f, 0f),
                };
                break;
            default:
                alphaKeyFrames = new Keyframe[] {
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.2f, 0.7f),
                        Keyframe.ofFloat(0.6f, 0.3f),
                        Keyframe.ofFloat(0.7f, 0.1f),
                        Keyframe.ofFloat(0.8f, 0.05f),
                        Keyframe.ofFloat(0.9f, 1f),
                        Keyframe.ofFloat(1f, 0f),
                };
                break;
        }
        final PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, alphaKeyFrames);
        final PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat(View.ROTATION, 0, rotation);
        // Scale starts at 0, so each star grows out of nothing.
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, scale);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, scale);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(starView, x, y, alpha, rotate, scaleX, scaleY);

        if (objectAnimator != null) {
            objectAnimator.setDuration(duration);
            // Strong ease-out: with factor 3 the fraction is 1 - (1 - t)^6, and that fraction also
            // drives the alpha keyframes, so the 0.95 keyframe arrives at about 39% of the
            // duration.
            objectAnimator.setInterpolator(new DecelerateInterpolator(3));
            objectAnimator.addListener(new BurstListener(starView));

            animators.add(objectAnimator);
        }
    }

    private int getRandomDuration() {
        return random.nextInt(500) + 500;
    }

    public final void showEditModeStar() {
        // Only in the layout editor preview: adds one visible, centered star so the view is not
        // blank there.
        if (isInEditMode()) {
            final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            final StarView starView = getStarView();
            starView.setLayoutParams(params);
            starView.setVisibility(VISIBLE);
            addView(starView);
        }
    }

    /**
     * Start delay plus a fixed 1000 ms, whatever duration the animation was built with; the
     * default delay of 0 gives 1000.
     */
    public long getTotalDuration() {
        return this.startDelay + 1000;
    }

    /**
     * Builds the set with the current radius, which the constructors that skip animation need.
     * Each call adds a further 15 stars because the point lists keep growing.
     */
    public void setUpAnimation(long duration){
        createAnimation(duration, radius);
    }
    /**
     * Each call attaches another SimpleEndListener, so completeListener fires once for every call
     * made so far when the set ends.
     */
    public final void startBurst() {
        if (animatorSet != null) {
            animatorSet.addListener(new SimpleEndListener());
            animatorSet.start();
        }
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scale is set after measuring, so it changes how the layout is drawn around its pivot,
        // not the size it reports.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * On end or cancel, the added listener strips the listeners from every child animator and from
     * the set, itself included, so the set no longer refers to the stars' BurstListeners or to any
     * SimpleEndListener. Each call adds another such listener, and the method returns null if no
     * animation was built.
     */
    public AnimatorSet getBurstAnimation(){
        if(animatorSet != null) {
            animatorSet.addListener( new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // drop all listeners once the set is over
                    ArrayList<Animator> animList = animatorSet.getChildAnimations();
                    for (Animator anim : animList) {
                        anim.removeAllListeners();
                    }
                    animList.clear();
                    animatorSet.removeAllListeners();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // drop all listeners once the set is over
                    ArrayList<Animator> animList = animatorSet.getChildAnimations();
                    for (Animator anim : animList) {
                        anim.removeAllListeners();
                    }
                    animList.clear();
                    animatorSet.removeAllListeners();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        return this.animatorSet;
    }
    public interface StarburstCompleteListener {
        void onStarburstComplete();
    }
    /**
     * Optional; read when the set ends.
     */
    public StarburstCompleteListener completeListener;
}
