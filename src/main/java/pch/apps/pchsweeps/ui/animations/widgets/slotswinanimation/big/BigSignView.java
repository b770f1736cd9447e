/*
 * Lays out a sign of nine letter views inflated from a layout and keeps it hidden until an
 * animation shows it. It also derives per-letter animation offsets and delays from the measured
 * letter width. The constructor looks up each letter child, puts them in a fixed order in
 * letterViews and reads the display size. onMeasure then fills animationSetups, whose entries line
 * up by index with letterViews, and scales the whole sign once so its width is 95% of the screen
 * width. Code that animates the letters must wait until a measure pass has built animationSetups.
 * getChildDrawingOrder changes which children are drawn on top.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.big;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import pch.apps.pchsweeps.R;

/**
 * View to hold the letters of the big animation sign
 */
public class BigSignView extends LinearLayout {

    // ---------------------------------------------------------------------------------------------
    // Inner classes

    /**
     * Holds the setup data for each letter of the animation
     */
    public static class AnimationSetup {
        /**
         * Fraction of the total intro time at which this item begins
         */
        public final float introDelay;

        /**
         * Horizontal offset the item starts from while scaling in
         */
        public final float translationX;

        /**
         * Fraction of a letter's outro time at which this item begins
         */
        public final float outroDelay;

        /**
         * Arguments come in translationX, introDelay, outroDelay order, which differs from the
         * field declaration order, and onMeasure passes them that way, so swapping them would
         * silently mix offsets with timings.
         */
        public AnimationSetup(float translationX, float introDelay, float outroDelay) {
            this.introDelay = introDelay;
            this.translationX = translationX;
            this.outroDelay = outroDelay;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Members

    /**
     * List of letter views
     */
    public LetterView[] letterViews;

    /**
     * Animation setups for each letter
     */
    public ArrayList<AnimationSetup> animationSetups;

    /**
     * The measured width of a single letter
     */
    public long letterWidth;

    /**
     * Set to true after the first measure pass has been done
     */
    public boolean sized = false;

    /**
     * Set to true after being scaled to best fit screen size
     */
    public boolean scaledToScreen = false;

    /**
     * Defines the drawing order for the letters
     */
    public static final int[] drawingOrder = {0, 1, 2, 3, 4, 9, 8, 7, 6, 5};

    /**
     * The screen size
     */
    public Point screenSize;

    // ---------------------------------------------------------------------------------------------
    // Constructor

    public BigSignView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates the sign layout directly into this LinearLayout, so the letters become its
        // children and can be found by ID below.
        LayoutInflater.from(getContext()).inflate(R.layout.big_sign, this);
        // missingId always holds the ID being looked up at that moment, so when a lookup returns
        // null the failure path at the end can name exactly that view.
        int missingId = R.id.letter_b;
        LetterView letterP = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_b);
        if (letterP != null) {
            missingId = R.id.letter_c;
            LetterView letterC = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_c);
            if (letterC != null) {
                missingId = R.id.letter_e;
                LetterView letterH = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_e);
                if (letterH != null) {
                    missingId = R.id.letter_g;
                    LetterView letterA = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_g);
                    if (letterA != null) {
                        missingId = R.id.letter_i;
                        LetterView letterW = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_i);
                        if (letterW != null) {
                            missingId = R.id.letter_o;
                            LetterView letterPlus = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_o);
                            if (letterPlus != null) {
                                missingId = R.id.letter_r;
                                LetterView letterIcon = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_r);
                                if (letterIcon != null) {
                                    missingId = R.id.letter_s;
                                    LetterView letterE = (LetterView) ViewBindings.findChildViewById(this, R.id.letter_s);
                                    if (letterE != null) {
                                        missingId = R.id.point;
                                        LetterView letterDollar = (LetterView) ViewBindings.findChildViewById(this, R.id.point);
                                        if (letterDollar != null) {
                                            // The array order differs from the lookup order; this
                                            // index is the one used into animationSetups and by
                                            // the intro and outro animations, so reordering
                                            // entries changes which letter gets which offset and
                                            // delay.
                                            letterViews = new LetterView[]{
                                                    letterP,    // 0
                                                    letterW,    // 1
                                                    letterA,    // 2
                                                    letterE,    // 3
                                                    letterC,    // 4
                                                    letterPlus, // 5
                                                    letterIcon, // 6
                                                    letterH,    // 7
                                                    letterDollar    // 8
                                            };

                                            // In the layout editor the sign stays visible at half
                                            // opacity for previewing; at runtime it starts
                                            // invisible, and the intro animation makes it visible.
                                            if (isInEditMode()) {
                                                setAlpha(0.5f);
                                            } else {
                                                setVisibility(INVISIBLE);
                                            }
                                            // Without this, getChildDrawingOrder below would not
                                            // be consulted and children would draw in plain index
                                            // order.
                                            setChildrenDrawingOrderEnabled(true);

                                            // Fills screenSize now, because onMeasure and the
                                            // outro animation both read it and need a non-null
                                            // Point.
                                            getScreenSize();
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
        // Reached only when one lookup returned null; the message carries the full resource name
        // of that ID.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gets the screen size on this device
     */
    private void getScreenSize() {
        // getSize writes the default display's size in pixels into the new Point, which is also
        // kept in screenSize.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getSize(screenSize = new Point());
    }

    // ---------------------------------------------------------------------------------------------
    // Layout Operations

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setups are built from a letter's measured width, because its laid-out width is zero
        // before layout. They are rebuilt on later measures while that width is still 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with the first letter measured 100 px wide, the start offsets are 150, 100, 70,
        // 50, 0, -50, -70, -100 and -150, and each letter slides from its offset back to 0. The
        // nine entries match the nine letterViews by index.
        if (!sized || letterWidth == 0) {
            sized = true;
            letterWidth = letterViews[0].getMeasuredWidth();
            animationSetups = new ArrayList<>();
            animationSetups.add(new AnimationSetup(letterWidth * 1.5f, 0.53f, 0.48f));
            animationSetups.add(new AnimationSetup(letterWidth * 1.0f, 0.42f, 0.34f));
            animationSetups.add(new AnimationSetup(letterWidth * 0.7f, 0.21f, 0.28f));
            animationSetups.add(new AnimationSetup(letterWidth * 0.5f, 0.21f, 0.0f));
            animationSetups.add(new AnimationSetup(letterWidth * 0.0f, 0.0f, 0.14f));
            animationSetups.add(new AnimationSetup(letterWidth * -0.5f, 0.26f, 0.21f));
            animationSetups.add(new AnimationSetup(letterWidth * -0.7f, 0.42f, 0.31f));
            animationSetups.add(new AnimationSetup(letterWidth * -1.0f, 0.63f, 0.45f));
            animationSetups.add(new AnimationSetup(letterWidth * -1.5f, 0.84f, 0.55f));
        }
        // getWidth is still 0 before the first layout, so the scale is applied on a later measure,
        // and only once. Example: a screen 1080 px wide and a sign 1200 px wide give 1080 * 0.95 /
        // 1200 = 0.855 on both axes, which keeps the aspect ratio.
        if (!isInEditMode() && getWidth() != 0 && !scaledToScreen) {
            scaledToScreen = true;
            float scale = screenSize.x * 0.95F / getWidth();
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    /**
     * Drawing position i draws child drawingOrder[i]. The first five children draw in index order
     * and the later ones from the highest index down, and each later draw lands on top of the
     * earlier ones.
     */
    @Override
    public final int getChildDrawingOrder(int childCount, int i) {
        return drawingOrder[i];
    }
}
