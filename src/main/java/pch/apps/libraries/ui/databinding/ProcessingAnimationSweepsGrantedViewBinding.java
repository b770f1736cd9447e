package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the granted stage of the processing animation: three stacked images and three
 * text views.
 */
public final class ProcessingAnimationSweepsGrantedViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView haloImage;

    @NonNull
    public final ImageView sweepImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * titleText is a plain TextView while primaryText and secondaryText must be AppCompatTextView.
     */
    public ProcessingAnimationSweepsGrantedViewBinding(@NonNull View rootView, @NonNull ImageView backgroundImage, @NonNull ImageView haloImage, @NonNull ImageView sweepImage, @NonNull TextView titleText, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.haloImage = haloImage;
        this.sweepImage = sweepImage;
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
