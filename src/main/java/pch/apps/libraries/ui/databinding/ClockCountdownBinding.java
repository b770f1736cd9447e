package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

/**
 * Holds the countdown clock views: one container, block, value and label per unit of days, hours,
 * minutes and seconds.
 */
public final class ClockCountdownBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Unlike the other three containers, the hours container is a RelativeLayout, not a
     * LinearLayout.
     */
    @NonNull
    public final RelativeLayout hoursContainer;

    @NonNull
    public final LinearLayout daysContainer;

    @NonNull
    public final LinearLayout minutesContainer;

    @NonNull
    public final LinearLayout secondsContainer;

    @NonNull
    public final RelativeLayout daysBlock;

    @NonNull
    public final RelativeLayout hoursBlock;

    @NonNull
    public final RelativeLayout minutesBlock;

    @NonNull
    public final RelativeLayout secondsBlock;

    @NonNull
    public final TypefacedTextView daysValue;

    @NonNull
    public final TypefacedTextView daysLabel;

    @NonNull
    public final TypefacedTextView hoursValue;

    @NonNull
    public final TypefacedTextView hoursLabel;

    @NonNull
    public final TypefacedTextView minutesValue;

    @NonNull
    public final TypefacedTextView minutesLabel;

    @NonNull
    public final TypefacedTextView secondsValue;

    @NonNull
    public final TypefacedTextView secondsLabel;

    /**
     * Arguments must come in this exact order; containers and blocks share types, so a swapped
     * argument still compiles but binds the wrong view.
     */
    public ClockCountdownBinding(@NonNull View rootView, @NonNull RelativeLayout hoursContainer, @NonNull LinearLayout daysContainer, @NonNull LinearLayout minutesContainer, @NonNull LinearLayout secondsContainer, @NonNull RelativeLayout daysBlock, @NonNull RelativeLayout hoursBlock, @NonNull RelativeLayout minutesBlock, @NonNull RelativeLayout secondsBlock, @NonNull TypefacedTextView daysValue, @NonNull TypefacedTextView daysLabel, @NonNull TypefacedTextView hoursValue, @NonNull TypefacedTextView hoursLabel, @NonNull TypefacedTextView minutesValue, @NonNull TypefacedTextView minutesLabel, @NonNull TypefacedTextView secondsValue, @NonNull TypefacedTextView secondsLabel) {
        this.rootView = rootView;
        this.hoursContainer = hoursContainer;
        this.daysContainer = daysContainer;
        this.minutesContainer = minutesContainer;
        this.secondsContainer = secondsContainer;
        this.daysBlock = daysBlock;
        this.hoursBlock = hoursBlock;
        this.minutesBlock = minutesBlock;
        this.secondsBlock = secondsBlock;
        this.daysValue = daysValue;
        this.daysLabel = daysLabel;
        this.hoursValue = hoursValue;
        this.hoursLabel = hoursLabel;
        this.minutesValue = minutesValue;
        this.minutesLabel = minutesLabel;
        this.secondsValue = secondsValue;
        this.secondsLabel = secondsLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
