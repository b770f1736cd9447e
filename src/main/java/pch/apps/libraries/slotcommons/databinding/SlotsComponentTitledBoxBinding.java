package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled box, made up of a root view, a frame and an image.
 */
public final class SlotsComponentTitledBoxBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View rootView;

    public SlotsComponentTitledBoxBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = view;
        this.frame = frameLayout;
        this.image = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
