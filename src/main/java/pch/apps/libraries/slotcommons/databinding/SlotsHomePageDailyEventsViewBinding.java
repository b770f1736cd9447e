package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the daily events view, made up of an image, an inner container and two plain views.
 */
public final class SlotsHomePageDailyEventsViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View firstView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View secondView;

    /**
     * The image comes before the inner container. The two plain views map in order to firstView
     * and secondView.
     */
    public SlotsHomePageDailyEventsViewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull View view2) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.container = linearLayout2;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
