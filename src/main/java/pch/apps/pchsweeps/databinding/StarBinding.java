package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a single star image under its root view.
 */
public final class StarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView starImage;

    public StarBinding(@NonNull View rootView, @NonNull ImageView starImage) {
        this.rootView = rootView;
        this.starImage = starImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
