/*
 * Draws a text view twice when glowWidth is above zero. The first pass draws a blurred stroke in
 * glowColor, and the second draws the normal fill on top. The glow pass can be narrowed
 * horizontally by two margin factors when post-processing is on. It is skipped when the view's top
 * edge lies outside drawingRange on screen. The canvas state is saved and restored around both
 * passes.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatTextView;

import pch.apps.pchsweeps.R;

/**
 * {@link AppCompatTextView} that draws a blurred glow behind its text. The glow can be
 * restricted to a horizontal part of the view and to a vertical drawing range on screen.
 */

public class BaseGlowingTextView extends AppCompatTextView implements Repositionable {
    /**
     * The blur radius is 1 px; the filter is set on the paint only during the glow pass.
     */
    public final BlurMaskFilter blurFilter = new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL);
    public int glowColor;
    /**
     * When this is true, onDraw uses both margin factors, and each must lie within 0 to 1 or
     * drawing throws.
     */
    public boolean postProcessEnabled = false;
    public float leftMarginFactor = 0;
    public float rightMarginFactor = 0;
    public int glowWidth = 0;
    public Point originalPosition;
    /**
     * Null means the glow is drawn wherever the view is.
     */
    public Rect drawingRange = null;

    public BaseGlowingTextView(Context context) {
        this(context, null);
    }


    public BaseGlowingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGlowingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // By default the glow uses the view's current text colour.
        glowColor = getCurrentTextColor();
        glowWidth = 0;
        if (attrs != null) {
            // Reads the container's styleable, but only its glow attributes.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.GlowingBreakeableAnimatedTextView, 0, 0);

            try {
                glowColor = a.getColor(R.styleable.GlowingBreakeableAnimatedTextView_glowColor, glowColor);
                glowWidth = a.getDimensionPixelSize(R.styleable.GlowingBreakeableAnimatedTextView_glowWidth, glowWidth);
            } finally {
                a.recycle();
            }
        }
        setShadowLayer(8, 0, 0, 0);
    }

    public int getGlowWidth() {
        return glowWidth;
    }

    public void setGlowWidth(@Px int glowWidth) {
        this.glowWidth = glowWidth;
    }

    @Override
    public final void clearAnimation() {
        super.clearAnimation();
    }

    public int getGlowColor() {
        return glowColor;
    }

    public void setGlowColor(@ColorInt int glowColor) {
        this.glowColor = glowColor;
    }

    public void setLeftMarginFactor(float leftMarginFactor) {
        this.leftMarginFactor = leftMarginFactor;
    }

    public void setRightMarginFactor(float rightMarginFactor) {
        this.rightMarginFactor = rightMarginFactor;
    }

    public void setPostProcessEnabled(boolean postProcessEnabled) {
        this.postProcessEnabled = postProcessEnabled;
    }


    @Override
    public final void onDraw(Canvas canvas) {

        if (glowWidth > 0) {
            // The save count is restored at the end so these clip changes do not reach later
            // drawing.
            int save = canvas.save();
            final Rect clip = canvas.getClipBounds();
            // A negative inset grows the rectangle. With glowWidth 3, each side grows by 6 px, so
            // a 100×50 clip becomes 112×62.
            clip.inset(-glowWidth * 2, -glowWidth * 2); // allow room for the glow

            if (postProcessEnabled) {
                if (leftMarginFactor < 0 || leftMarginFactor > 1 || rightMarginFactor < 0 || rightMarginFactor > 1) {
                    throw new RuntimeException("Margin factors must be in the drawingRange of 0-1");
                }
                // With clip width 112 and both factors 0.25, left becomes 28 and right becomes 84.
                // The new rectangle is measured from 0, not from the grown clip's left and top.
                int left = Math.round(clip.width() * leftMarginFactor);
                int right = Math.round(clip.width() * (1 - rightMarginFactor));
                clip.set(left, 0, right, clip.height());
            }
            final int[] loc = new int[2];
            getLocationOnScreen(loc);
            boolean inRange = true;
            if (drawingRange != null) {
                // Only the view's top-left y on screen is tested, with both bounds inclusive.
                inRange = drawingRange.top <= loc[1] && drawingRange.bottom >= loc[1];
            }
            if (inRange) {
                canvas.clipRect(clip);
                // setTextColor below replaces the colour for the glow pass, so the real colour is
                // kept here to put back.
                int restore = getCurrentTextColor();

                Paint paint = getPaint();
                // In the layout editor the glow is drawn green at triple width with no blur.
                if (!isInEditMode()) {
                    paint.setMaskFilter(blurFilter);
                    setTextColor(glowColor);
                    paint.setStrokeWidth(glowWidth);
                } else {
                    setTextColor(Color.GREEN);
                    paint.setStrokeWidth(glowWidth * 3);
                }
                paint.setStyle(Paint.Style.STROKE);
                // The stroke pass draws the glow, limited to the clip set above.
                super.onDraw(canvas);
                // and then redraw the text, without a mask filter
                setTextColor(restore);
                paint.setStyle(Paint.Style.FILL);
                paint.setMaskFilter(null);
            }
            // The fill pass runs in every case; when out of range it is the only pass drawn.
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public int getObjectWidth() {
        return getWidth();
    }

    @Override
    public int getObjectHeight() {
        return getHeight();
    }

    @Override
    public Point getOriginalPosition() {
        // Returns the public field as is, which stays null unless something assigns it.
        return originalPosition;
    }

    public Rect getDrawingRange() {
        return drawingRange;
    }

    public void setDrawingRange(Rect drawingRange) {
        this.drawingRange = drawingRange;
    }

    public float getLeftMarginFactor() {
        return leftMarginFactor;
    }

    public float getRightMarginFactor() {
        return rightMarginFactor;
    }
}
