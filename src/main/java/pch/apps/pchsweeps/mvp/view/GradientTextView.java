/*
 * Draws text in up to four passes on one canvas: an optional drop shadow, an optional outline,
 * then a fill. The outline is stroked in a solid color or in a two-color vertical gradient, and
 * the fill is plain or uses a multi-stop vertical gradient. The constructor reads colors, stroke
 * width and the shadow flag from XML into public fields. onLayout builds the fill shader from the
 * view size and line count, and onDraw reads all of these fields each frame. The gradient fill
 * therefore appears only after a layout with nonzero size.
 */
package pch.apps.pchsweeps.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.pchsweeps.R;

public class GradientTextView extends TypefacedTextView
{
    /**
     * Set only when outlineSolidColor is in XML; when set, onDraw uses it and ignores the gradient
     * outline colors.
     */
    public Integer solidColor;
    /**
     * Set, together with gradientEndColor, only when both outline gradient attributes exist and no
     * solid outline color does.
     */
    public Integer gradientStartColor;
    public Integer gradientEndColor;
    /**
     * Outline stroke width in pixels from getDimension; it is 1 when the attribute is missing.
     */
    public Float strokeWidth;
    public Boolean shadowEnabled;

    /**
     * The -1 never equals a real size, so the first layout with a positive size always builds the
     * shader.
     */
    public int gradientHeight = -1;
    public int gradientWidth = -1;

    /**
     * Stays null unless at least one of the inner gradient colors is set in XML.
     */
    public int [] gradientColors = null;
    /**
     * Built by onLayout from gradientColors; until then it is null and onDraw draws only the plain
     * fill.
     */
    public LinearGradient gradientShader = null;

    public GradientTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GradientTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, 0);

        // Without attributes, every style field stays null and onDraw runs only its plain fill
        // pass.
        if (attributeSet != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet,
                    R.styleable.GradientTextView,
                    0,
                    0);
            {
                try {
                    List<Integer> attrValues = new ArrayList<Integer>();

                    // Read start, middle, end, so innerGradientStart becomes the top color
                    // of the gradient.
                    if (a.hasValue(R.styleable.GradientTextView_innerGradientStart)) {
                        attrValues.add(a.getColor(R.styleable.GradientTextView_innerGradientStart, Color.WHITE));
                    }
                    if (a.hasValue(R.styleable.GradientTextView_innerGradientMiddle)) {
                        attrValues.add(a.getColor(R.styleable.GradientTextView_innerGradientMiddle, Color.WHITE));
                    }
                    if (a.hasValue(R.styleable.GradientTextView_innerGradientEnd)) {
                        attrValues.add(a.getColor(R.styleable.GradientTextView_innerGradientEnd, Color.WHITE));
                    }

                    // Only the colors that are present are kept, in order, so setting just start
                    // and end gives a two-stop gradient.
                    if (attrValues.size() > 0) {
                        gradientColors = new int[attrValues.size()];

                        for (int i = 0; i < attrValues.size(); i++) {
                            gradientColors[i] = attrValues.get(i);
                        }
                    }

                    if (a.hasValue(R.styleable.GradientTextView_outlineSolidColor)) {
                        solidColor = a.getColor(R.styleable.GradientTextView_outlineSolidColor, 0);
                    }
                    else if (a.hasValue(R.styleable.GradientTextView_outlineGradientStartColor) && a.hasValue(R.styleable.GradientTextView_outlineGradientEndColor)) {
                        gradientStartColor = a.getColor(R.styleable.GradientTextView_outlineGradientStartColor, 0);
                        gradientEndColor = a.getColor(R.styleable.GradientTextView_outlineGradientEndColor, 0);
                    }

                    strokeWidth = a.getDimension(R.styleable.GradientTextView_outlineWidth, 1f);
                    shadowEnabled = a.getBoolean(R.styleable.GradientTextView_outerShadow, false);
                }
                finally {
                    // The finally block releases the TypedArray even if reading an attribute
                    // throws.
                    a.recycle();
                }
            }
        }
    }

    @Override
    public final void onDraw (Canvas canvas) {
        // Shadow pass draws the text once with a blurred shadow offset 7 pixels right and down.
        // Every later pass clears the shadow layer, so the shadow is cast only once.
        if (Boolean.TRUE.equals(shadowEnabled)) {
            getPaint().setShadowLayer(10f, 7f, 7f, 0xbf000000);
            getPaint().setShader(null);
            super.onDraw(canvas);
        }

        // Solid outline fills the text, then strokes it in solidColor. The fill color is read
        // first and restored afterwards, so later passes still use it.
        if (solidColor != null) {
            Paint paint = getPaint();
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(null);
            super.onDraw(canvas);

            int currentTextColor = getCurrentTextColor();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);

            setTextColor(solidColor);
            super.onDraw(canvas);

            setTextColor(currentTextColor);
        }
        else if (gradientStartColor != null && gradientEndColor != null) {
            Paint paint = getPaint();
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(null);
            super.onDraw(canvas);

            int currentTextColor = getCurrentTextColor();

            paint.setStyle(Paint.Style.STROKE);
            // The gradient spans one line's height and repeats, so each line gets the same bands.
            // For height 120 and text "a\nb", rows is 2 and the gradient runs from 0 to 60.
            Shader shader = new LinearGradient(0, 0, 0, getHeight() / getRowCount(), gradientStartColor, gradientEndColor, Shader.TileMode.REPEAT);
            paint.setShader(shader);
            paint.setStrokeWidth(strokeWidth);

            setTextColor(currentTextColor);
            super.onDraw(canvas);
        }

        // The fill pass runs last, so it covers the inner half of the outline stroke. With a
        // shader, it draws a plain fill first and then the gradient fill on top.
        if (gradientColors != null && gradientShader != null) {
            getPaint().clearShadowLayer();
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setShader(null);
            super.onDraw(canvas);

            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setShader(gradientShader);
            super.onDraw(canvas);
        }
        else {
            getPaint().clearShadowLayer();
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setShader(null);
            super.onDraw(canvas);
        }
    }

    /**
     * Rebuilds the fill gradient only when the view has a nonzero size and its width or height
     * differs from the last build.
     */
    @Override
    public final void onLayout (boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // A text change that keeps the same size does not rebuild the shader, even if the line
        // count changed.
        if (getHeight() > 0 && getWidth() > 0 && (gradientWidth != getWidth() || gradientHeight != getHeight())) {
            gradientHeight = getHeight();
            gradientWidth = getWidth();

            if (gradientColors != null) {
                // Uses integer division, so height 100 over 3 rows gives 33. The null positions
                // array spaces the colors evenly.
                gradientShader = new LinearGradient(0.0f, 0.0f, 0.0f, gradientHeight/getRowCount(), gradientColors, null, Shader.TileMode.REPEAT);
            }
        }
    }

    private int getRowCount() {
        String text = this.getText().toString();
        // Counts newlines plus one, so empty text gives 1 and neither division above can divide by
        // zero; "a\n" counts as 2.
        return text.length() - text.replace("\n", "").length() + 1;
    }
}
