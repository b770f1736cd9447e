/*
 * Builds a letter from XML attributes: an ImageView with the letter drawable centered in this
 * layout, and a TwinkleView above it that is sized, rotated and offset by the twinkle attributes.
 * Outside edit mode the whole view starts invisible. getAnchor gives a point in the parent's
 * coordinates near the view's top center.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pch.apps.pchsweeps.R;

/**
 * Encapsulates the logic for the general groups of letters in the epic animation
 */
public class TwinklingLetterView extends RelativeLayout {

    public int imageResId = R.drawable.word_blank;
    /**
     * Starting dimensions
     */
    public int twinkleWidth = 0;
    /**
     * Starting X
     */
    public int twinkleX = 0;
    /**
     * Starting Y
     */
    public int twinkleY = 0;
    public float twinkleRotation = 0;

    public TwinkleView twinkle;

    public TwinklingLetterView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        setClipChildren(false);
        setClipToPadding(false);
        // The view stays hidden until an animator reveals it, for example through
        // TwinklingLetterRevealListener.
        if (!isInEditMode()) {
            setVisibility(INVISIBLE);
        }

        if (attrs != null) {
            final TypedArray a =
                    getContext().getTheme().obtainStyledAttributes(
                            attrs,
                            R.styleable.TwinklingLetterView,
                            0, 0);
            // Any attribute that is absent keeps the field default above, and recycle runs even if
            // a read throws.
            try {
                imageResId = a.getResourceId(R.styleable.TwinklingLetterView_fileImage, imageResId);
                twinkleWidth = a.getDimensionPixelSize(R.styleable.TwinklingLetterView_twinkleWidth, twinkleWidth);
                twinkleX = a.getDimensionPixelSize(R.styleable.TwinklingLetterView_twinkleX, twinkleX);
                twinkleY = a.getDimensionPixelSize(R.styleable.TwinklingLetterView_twinkleY, twinkleY);
                twinkleRotation = a.getFloat(R.styleable.TwinklingLetterView_twinkleRotation, twinkleRotation);
            } finally {
                a.recycle();
            }
        }

        final ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        final LayoutParams letterLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        letterLayoutParams.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(letterLayoutParams);

        imageView.setImageResource(imageResId);

        addView(imageView);

        // With no twinkleWidth attribute, the twinkle gets a width of 0 px.
        final LayoutParams twinkleLayoutParams = new LayoutParams(twinkleWidth, LayoutParams.WRAP_CONTENT);
        twinkleLayoutParams.addRule(CENTER_IN_PARENT);

        // The twinkle is added after the letter, so it draws above it. setX and setY run before
        // layout, while left and top are still 0, so they become translations that shift the
        // twinkle from its centered spot by twinkleX and twinkleY.
        twinkle = new TwinkleView(getContext());
        twinkle.setLayoutParams(twinkleLayoutParams);
        twinkle.setRotation(twinkleRotation);
        twinkle.setX(twinkleX);
        twinkle.setY(twinkleY);

        addView(twinkle);
    }


    /**
     * Integer division applies here. For x 100, width 201, y 50 and height 80, the anchor is (200,
     * 70), which is a quarter of the height below the top.
     */
    public PointF getAnchor() {
        return new PointF(getX() + getWidth() / 2, getY() + getHeight() / 4);
    }

}
