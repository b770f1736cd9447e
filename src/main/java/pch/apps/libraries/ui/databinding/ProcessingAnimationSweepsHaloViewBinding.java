package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the halo stage views: one image and its text.
 */
public final class ProcessingAnimationSweepsHaloViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView haloImage;

    @NonNull
    public final AppCompatTextView haloText;

    /**
     * All three views are required and stored as given.
     */
    public ProcessingAnimationSweepsHaloViewBinding(@NonNull View rootView, @NonNull ImageView haloImage, @NonNull AppCompatTextView haloText) {
        this.rootView = rootView;
        this.haloImage = haloImage;
        this.haloText = haloText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
