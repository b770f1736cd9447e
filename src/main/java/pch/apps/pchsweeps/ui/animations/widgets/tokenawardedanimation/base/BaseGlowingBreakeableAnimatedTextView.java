/*
 * Splits a string into one BaseGlowingTextView per character, laid out in a horizontal row. The
 * text, colours, size and style come from XML attributes or from setters. The setters only store
 * values; setText then builds the character views from them. Callers can save the layout's
 * position, pulse its scale, and later restore both.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import pch.apps.pchsweeps.R;

import timber.log.Timber;

/**
 * Container that shows its text as one {@linkplain BaseGlowingTextView} per character,
 * so each character can be animated on its own.
 */
public class BaseGlowingBreakeableAnimatedTextView extends LinearLayout {

    /**
     * Null until setText runs, then one view per UTF-16 character in text order.
     */
    public ArrayList<BaseGlowingTextView> digits;
    public String text;
    public int textColor;
    public int glowColor;
    public int glowWidth;
    public int textSize;
    public int textStyle;
    public Point originalPosition;

    public BaseGlowingBreakeableAnimatedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGlowingBreakeableAnimatedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        initFromAttributes(attrs);

    }

    /**
     * Both scales grow from 0.1 at 10% of the run to 1.0 at 45%, then hold at 1.0 to the end.
     */
    public final ObjectAnimator createPulseAnimator(long time) {
        Keyframe p0 = Keyframe.ofFloat(0.1f, 0.1f);
        Keyframe p1 = Keyframe.ofFloat(0.45f, 1.0f);
        Keyframe p2 = Keyframe.ofFloat(0.65f, 1.0f);
        Keyframe p3 = Keyframe.ofFloat(1.0f, 1.0f);
        PropertyValuesHolder scaleXPvh = PropertyValuesHolder.ofKeyframe(View.SCALE_X, p0, p1, p2, p3);
        PropertyValuesHolder scaleYPvh = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, p0, p1, p2, p3);

        ObjectAnimator oaPulseAnimation = ObjectAnimator.ofPropertyValuesHolder(this, scaleXPvh, scaleYPvh);
        oaPulseAnimation.setDuration(time);
        return oaPulseAnimation;
    }

    @NonNull
    private Point getCurrentPosition() {
        // getX and getY include translation and are truncated to whole pixels.
        return new Point((int) getX(), (int) getY());
    }

    @NonNull
    public BaseGlowingTextView createDigitView(LinearLayout.LayoutParams lparams, int index) {

        // index must be below text.length(); each view gets exactly one char.
        String digitString = text.substring(index, index + 1);
        BaseGlowingTextView digitView = new BaseGlowingTextView(getContext());

        // textSize is read with getDimensionPixelSize, so it is applied as pixels.
        digitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        digitView.setTextColor(textColor);
        digitView.setGlowColor(glowColor);
        digitView.setGlowWidth(glowWidth);
        digitView.setLayoutParams(lparams);
        digitView.setVisibility(VISIBLE);
        Typeface tf = digitView.getTypeface();
        // Keeps the view's current typeface family and applies only the textStyle flags.
        digitView.setTypeface(tf, textStyle);
        digitView.setIncludeFontPadding(false);
        digitView.setText(digitString);
        // The view is added to this layout here, and setText also records it in digits.
        addView(digitView);
        return digitView;
    }

    /**
     * initialize of styles
     *
     * @param attrs tag with parameters defined on view
     */
    public void initFromAttributes(AttributeSet attrs) {
        setClipToPadding(false);
        // Turning off clipping lets character views that rotate, scale or glow past this layout's
        // bounds still draw.
        setClipChildren(false);
        textColor = getSolidColor();
        // When no attribute is given, the text is 100 px.
        textSize = 100;
        text = null;
        glowColor = getSolidColor();
        glowWidth = 0;
        textStyle = Typeface.DEFAULT.getStyle();

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.GlowingBreakeableAnimatedTextView, 0, 0);

            try {
                textColor = a.getColor(R.styleable.GlowingBreakeableAnimatedTextView_textColor, textColor);
                textSize = a.getDimensionPixelSize(R.styleable.GlowingBreakeableAnimatedTextView_textSize, textSize);
                glowColor = a.getColor(R.styleable.GlowingBreakeableAnimatedTextView_glowColor, glowColor);
                glowWidth = a.getDimensionPixelSize(R.styleable.GlowingBreakeableAnimatedTextView_glowWidth, glowWidth);
                textStyle = a.getInteger(R.styleable.GlowingBreakeableAnimatedTextView_textStyle, textStyle);
                // The text is read last so the character views built by setText use the colours,
                // size and style read above. Missing or empty text builds nothing, and digits
                // stays null.
                String s = a.getString(R.styleable.GlowingBreakeableAnimatedTextView_text);
                if (!TextUtils.isEmpty(s)) {
                    setText(s);
                }
            } finally {
                // Recycling happens in finally so the TypedArray is returned even if a lookup
                // throws.
                a.recycle();
            }
        }
    }

    @Override
    public final void clearAnimation() {
        super.clearAnimation();

        // Walks digits, so setText must have built the list first.
        for (BaseGlowingTextView digit : digits) {
            if (digit.getAnimation() != null) {
                digit.getAnimation().cancel();
            }
            digit.clearAnimation();
        }
    }

    /**
     * Call this before animations move the layout, so resetAnimation can return to this point.
     */
    public final void saveOriginalPosition() {
        this.originalPosition = getCurrentPosition();
    }

    public int getDigitSize() {
        return digits.size();
    }

    public int getGlowColor() {
        return glowColor;
    }

    public int getGlowWidth() {
        return glowWidth;
    }

    public Point getOriginalPosition() {
        // With nothing saved, the current position is returned, and resetAnimation then leaves the
        // layout where it is.
        return originalPosition == null ? getCurrentPosition() : originalPosition;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setGlowColor(int glowColor) {
        this.glowColor = glowColor;
    }

    public void setGlowWidth(int glowWidth) {
        this.glowWidth = glowWidth;
    }

    public void setDrawingRange(Rect drawingRange) {
        // The same Rect instance is shared by every character view.
        for (BaseGlowingTextView digit : digits) {
            digit.setDrawingRange(drawingRange);
        }
    }

    public void setText(String text) {
        // text must be non-null. The same text returns early, so style changes made since the last
        // build are not applied.
        if (text.equals(this.text)) {
            return;
        }
        // Removes the character views of an earlier text before building the new ones.
        removeAllViews();
        this.digits = new ArrayList<>();
        this.text = text;
        // One LayoutParams object is shared by all character views. Each view, the first included,
        // gets the spacing as its start margin. For example, a spacing of 4 with "123" puts 4 px
        // before each of the three views.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER;
        int spacing = (int) getResources().getDimension(R.dimen.glowing_text_digit_spacing);
        Timber.d("PIXEL! SPACING is : %s ", spacing);
        lparams.setMarginStart(spacing);

        for (int x = 0; x < this.text.length(); x++) {
            BaseGlowingTextView digit = createDigitView(lparams, x);
            this.digits.add(digit);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * Undoes what the animators leave behind: the view goes back to its saved position at full
     * scale.
     */
    public final void resetAnimation() {
        final Point position = getOriginalPosition();
        setX(position.x);
        setY(position.y);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }
}
