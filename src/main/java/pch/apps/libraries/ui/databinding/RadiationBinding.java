package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself an ImageView, with an inner image for the radiation effect.
 */
public final class RadiationBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView innerRadiationImage;

    public RadiationBinding(@NonNull ImageView rootView, @NonNull ImageView innerRadiationImage) {
        this.rootView = rootView;
        this.innerRadiationImage = innerRadiationImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
