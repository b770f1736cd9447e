/*
 * Inflates the sign layout, resolves ten letter views plus a RelativeLayout that hosts star
 * bursts, and keeps the letters in an array whose indices pair each letter with one AnimationSetup
 * and one StarBurstRemixView. Those setups and bursts are built only on the first measure, because
 * the horizontal offsets depend on a measured letter width. A later measure, once the view has a
 * width, scales it once to 95% of the display width. Until the first measure, animationSetups and
 * starBursts are null, so the win animation that reads them must build its animators after this
 * view has been measured.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.EpicSignBinding;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class EpicSignView extends LinearLayout {
    /**
     * Maps each draw step to a child index: with eleven children, children 0 to 4 draw in layout
     * order and children 5 to 10 draw in reverse, so child 5 ends up on top; a draw step past 10
     * has no entry.
     */
    public static final int[] drawingOrder= {0, 1, 2, 3, 4, 10, 9, 8, 7, 6, 5 };
    public final EpicSignBinding binding;
    /**
     * Letters in animation order rather than layout order; index i selects animationSetups.get(i)
     * and starBursts.get(i), so reordering this array changes which timing, offset and burst each
     * letter gets.
     */
    public TwinklingLetterView[] letters;
    /**
     * Set on the first measure so setups and star bursts are created exactly once.
     */
    public boolean initialized = false;
    /**
     * Set once the scale has been applied, so later measures never rescale.
     */
    public boolean scaled = false;
    public ArrayList<AnimationSetup> animationSetups;
    public ArrayList<StarBurstRemixView> starBursts;
    /**
     * Measured width of letters[7], used as the unit for each letter's starting horizontal offset.
     */
    public long cellWidth;
    public EpicSignView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.epic_sign, this);

        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.letter_c_1;
        TwinklingLetterView letter1 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_c_1);
        if (letter1 != null) {
            missingId = R.id.letter_c_2;
            TwinklingLetterView letter2 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_c_2);
            if (letter2 != null) {
                missingId = R.id.letter_e_1;
                TwinklingLetterView letter3 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_e_1);
                if (letter3 != null) {
                    missingId = R.id.letter_e_2;
                    TwinklingLetterView letter4 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_e_2);
                    if (letter4 != null) {
                        missingId = R.id.letter_i;
                        TwinklingLetterView letter5 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_i);
                        if (letter5 != null) {
                            missingId = R.id.letter_o;
                            TwinklingLetterView letter6 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_o);
                            if (letter6 != null) {
                                missingId = R.id.letter_p;
                                TwinklingLetterView letter7 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_p);
                                if (letter7 != null) {
                                    missingId = R.id.letter_r;
                                    TwinklingLetterView letter8 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_r);
                                    if (letter8 != null) {
                                        missingId = R.id.letter_s;
                                        TwinklingLetterView letter9 = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.letter_s);
                                        if (letter9 != null) {
                                            missingId = R.id.point;
                                            TwinklingLetterView letterS = (TwinklingLetterView) ViewBindings.findChildViewById(this, R.id.point);
                                            if (letterS != null) {
                                                missingId = R.id.starburst_parent;
                                                RelativeLayout signLayout = (RelativeLayout) ViewBindings.findChildViewById(this, R.id.starburst_parent);
                                                if (signLayout != null) {
                                                    binding = new EpicSignBinding(this, letter1, letter2, letter3,
                                                            letter4, letter5, letter6, letter7, letter8, letter9, letterS, signLayout);

                                                    // Positions are chosen by hand, not by id order: for
                                                    // example letters[3] is the R.id.letter_c_1 view,
                                                    // and letters[7] is the R.id.letter_r view whose
                                                    // width becomes cellWidth.
                                                    letters = new TwinklingLetterView[10];
                                                    letters[0] = letter3;
                                                    letters[1] = letter7;
                                                    letters[2] = letter5;
                                                    letters[3] = letter1;
                                                    letters[4] = letter9;
                                                    letters[5] = letter2;
                                                    letters[6] = letter6;
                                                    letters[7] = letter8;
                                                    letters[8] = letter4;
                                                    letters[9] = letterS;

                                                    // The layout preview shows the sign at half opacity;
                                                    // at runtime it stays invisible until an intro
                                                    // listener makes it visible.
                                                    if (isInEditMode()) {
                                                        setAlpha(0.5f);
                                                    } else {
                                                        setVisibility(View.INVISIBLE);
                                                    }

                                                    // Without this flag getChildDrawingOrder is never
                                                    // consulted.
                                                    setChildrenDrawingOrderEnabled(true);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, which is
        // turned into its resource name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final int getChildDrawingOrder(int childCount, int i) {
        return drawingOrder[i];
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first measures the children, so getMeasuredWidth below is already valid.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!initialized) {
            initialized = true;

            // Read during the first measure; the measured width is used because the children have
            // just been measured, while their laid-out width is still zero before the first layout.
            cellWidth = letters[7].getMeasuredWidth();

            // Set up the animation values
            animationSetups = new ArrayList<>();
            // Arguments are startFraction, translationX, durationRatio, delayFraction,
            // outroDelayFraction, burstDelayFraction, rotation and burstSize; with cellWidth 40
            // this first entry starts its letter 80 px to the left. Offsets run from -2 to +2 cell
            // widths down the list, and the ten entries must match the ten letters.
            animationSetups.add(new AnimationSetup(0.4f, -2 * cellWidth, 0.3f, 0.0f, 0.08f, 0.04f, 0, 1.8f));
            animationSetups.add(new AnimationSetup(0.48f, -2 * cellWidth, 0.42f, 0.04f, 0.165f, 0.08f, 0, 3.2f));
            animationSetups.add(new AnimationSetup(0.56f, -1.5f * cellWidth, 0.36f, 0.08f, 0.25f, 0.125f, 180, 2.8f));
            animationSetups.add(new AnimationSetup(0.52f, -1.5f * cellWidth, 0.385f, 0.12f, 0.33f, 0.165f, 0, 2.2f));
            animationSetups.add(new AnimationSetup(0.24f, 0, 0.83f, 0.16f, 0.415f, 0.21f, 180, 2.5f));
            animationSetups.add(new AnimationSetup(0.48f, 0, 0.42f, 0.20f, 0.50f, 0.25f, 180, 2.0f));
            animationSetups.add(new AnimationSetup(0.48f, 1.5f * cellWidth, 0.42f, 0.24f, 0.58f, 0.29f, 90, 2.0f));
            animationSetups.add(new AnimationSetup(0.56f, 1.5f * cellWidth, 0.36f, 0.28f, 0.665f, 0.33f, 90, 2.0f));
            animationSetups.add(new AnimationSetup(0.64f, 2 * cellWidth, 0.31f, 0.32f, 0.75f, 0.375f, 0, 2.0f));
            animationSetups.add(new AnimationSetup(0.56f, 2 * cellWidth, 0.36f, 0.44f, 0.83f, 0.415f, 0, 1.5f));

            // Set up a star burst for each letter
            starBursts = new ArrayList<>();
            // One burst per letter, rotated by its setup and added to signLayout; every burst gets
            // burstRadius 20 because AnimationSetup fixes it.
            for (int i = 0; i < letters.length; i++) {
                AnimationSetup animationSetup = animationSetups.get(i);
                StarBurstRemixView starBurst = new StarBurstRemixView(getContext(), 3, animationSetup.burstSize, animationSetup.burstRadius);
                starBurst.setRotation(animationSetup.rotation);
                starBursts.add(starBurst);
                binding.signLayout.addView(starBurst);
            }
        }

        // Scaling needs a laid-out width, so the first measure, which comes before layout and sees
        // width 0, skips it and a later measure applies it; edit mode never scales.
        if (isInEditMode() || getWidth() == 0 || scaled) {
            return;
        }

        // Set before the computation so the scale is applied a single time even if the width later
        // changes.
        scaled = true;
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point windowSize = new Point();
        display.getSize(windowSize);
        // Example: a 1080 px wide display and a 900 px wide sign give 1026 / 900 = 1.14, applied
        // equally on both axes so the letters keep their proportions.
        float maxWidth = .95f * windowSize.x;
        float currentWidth = getWidth();
        float scaleFactor = maxWidth/currentWidth;
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
    }

    /**
     * Per-letter timing and placement; the fractions are multiplied by phase durations set in the
     * win animation, while the offset and rotation go straight to view properties in pixels and
     * degrees.
     */
    public static class AnimationSetup {
        public final float burstRadius;
        public final float startFraction;
        public final float translationX;
        public final float durationRatio;
        public final float delayFraction;
        public final float outroDelayFraction;
        public final float burstDelayFraction;
        public final float rotation;
        public final float burstSize;

        public AnimationSetup(float startFraction,
                       float translationX,
                       float durationRatio,
                       float delayFraction,
                       float outroDelayFraction,
                       float burstDelayFraction,
                       float rotation, float burstSize) {
            this.startFraction = startFraction;
            this.delayFraction = delayFraction;
            this.translationX = translationX;
            this.durationRatio = durationRatio;
            this.outroDelayFraction = outroDelayFraction;
            this.burstDelayFraction = burstDelayFraction;
            this.rotation = rotation;
            // Not taken from the arguments: every setup has a burst radius of 20.
            this.burstRadius = 20;
            this.burstSize = burstSize;
        }
    }
}
