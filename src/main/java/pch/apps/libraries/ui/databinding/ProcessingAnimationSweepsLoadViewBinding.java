package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.crop.CropTextView;

/**
 * Holds the load stage views; loadText is a CropTextView, loadLabel a plain TextView.
 */
public final class ProcessingAnimationSweepsLoadViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CropTextView loadText;

    @NonNull
    public final TextView loadLabel;

    /**
     * Arguments are stored without checks.
     */
    public ProcessingAnimationSweepsLoadViewBinding(@NonNull View rootView, @NonNull CropTextView loadText, @NonNull TextView loadLabel) {
        this.rootView = rootView;
        this.loadText = loadText;
        this.loadLabel = loadLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
