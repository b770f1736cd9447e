/*
 * Frame layout showing a number in two text views, styled from XML attributes or from defaults of
 * white text, the counter_text_size dimension and a Roboto regular font. The constructor reads
 * those attributes, applies colour, size and typeface to both texts, and then calls setValue.
 * setValue stores the number and writes its abbreviated form, produced by formatValue, into the
 * secondary text only. getDigitWidth measures the view to estimate the width of one digit.
 */
package pch.apps.pchsweeps.ui.common.ticket;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;

import java.util.Locale;

import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.pchsweeps.databinding.BottomBarCalvaRaCounterBinding;
import pch.apps.pchsweeps.utils.IntUtils;

public class CounterView extends FrameLayout {

    public final BottomBarCalvaRaCounterBinding binding;

    public long value;
    public int textSizePx;

    public CounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with this view as the attached parent, so the binding is bound to this view
        // itself.
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_bar_grand_prize_counter, this);
        binding = BottomBarCalvaRaCounterBinding.bind(this);
        value = 0;
        int textColor = ContextCompat.getColor(getContext(), R.color.white);
        int textSize = getResources().getDimensionPixelSize(R.dimen.counter_text_size);
        int textStyle = Typeface.NORMAL;
        // These defaults stay in effect when attrs is null.
        String fontFamily = getContext().getString(R.string.fonts_roboto_regular);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, pch.apps.pchsweeps.R.styleable.CounterView, 0, 0);
            try {
                value = a.getInt(pch.apps.pchsweeps.R.styleable.CounterView_number, 0);
                textColor = a.getColor(pch.apps.pchsweeps.R.styleable.CounterView_android_textColor, textColor);
                textSize = a.getDimensionPixelSize(pch.apps.pchsweeps.R.styleable.CounterView_android_textSize, textSize);
                // The style read here is applied in setTypeface below, while Typeface.create
                // always uses NORMAL.
                textStyle = a.getInt(pch.apps.pchsweeps.R.styleable.CounterView_android_textStyle, Typeface.NORMAL);
                final String fontFamilyAttr = a.getString(pch.apps.pchsweeps.R.styleable.CounterView_android_fontFamily);
                // A missing or empty fontFamily attribute falls back to the Roboto regular font
                // name.
                if (fontFamilyAttr != null && !fontFamilyAttr.isEmpty()) {
                    fontFamily = fontFamilyAttr;
                } else {
                    fontFamily = getContext().getString(R.string.fonts_roboto_regular);
                }
            } finally {
                a.recycle();
            }
        }

        final Typeface typeface = Typeface.create(fontFamily, Typeface.NORMAL);

        setTextColor(textColor);
        setTextSize(textSize);
        binding.secondaryText.setTypeface(typeface, textStyle);
        binding.primaryText.setTypeface(typeface, textStyle);
        setValue(value);
    }

    /**
     * With abbreviate set, a five-digit value keeps one decimal (12500 gives 12500/1000 = 12.5,
     * shown as "12.5K") and a longer value keeps none (123456 gives 123.456, shown as "123K"). No
     * unit larger than K is used. Shorter values, or any value with abbreviate off, go through
     * StringUtils.formatNumber.
     */
    public static String formatValue(long value, boolean abbreviate) {
        if (abbreviate) {
            if (IntUtils.INSTANCE.digitsOf(value).size() == 5) {
                return String.format(Locale.US, "%.1fK", (value / 1000F));
            } else if (IntUtils.INSTANCE.digitsOf(value).size() > 5) {
                return String.format(Locale.US, "%.0fK", (value / 1000F));
            }
        }
        return StringUtils.INSTANCE.formatNumber(value);
    }

    @SuppressWarnings("unused")
    public int getDigitWidth() {
        if (isInEditMode()) {
            return textSizePx;
        }
        measure(0, 0);

        final int measureWidth = getMeasuredWidth();
        return measureWidth / IntUtils.INSTANCE.digitsOf(value).size();
    }

    public long getValue() {
        return value;
    }

    public void setTextColor(@ColorInt int color) {
        binding.secondaryText.setTextColor(color);
        binding.primaryText.setTextColor(color);
    }

    public void setTextSize(int size) {
        // Stored for getDigitWidth's edit-mode estimate.
        textSizePx = size;
        binding.secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

        binding.primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }


    public void setValue(final long value) {
        this.value = value;
        String text = formatValue(value, true);
        // Only the secondary text receives the number, while the primary text only gets colour,
        // size and typeface.
        binding.secondaryText.setText(text);
    }


}
