package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the chest root view and the chest image inside it.
 */
public final class DashboardChestBinding implements ViewBinding {
    @NonNull
    public final ImageView chestImage;
    @NonNull
    public final View rootView;

    public DashboardChestBinding(@NonNull final View rootView, @NonNull final ImageView chestImage) {
        this.rootView = rootView;
        this.chestImage = chestImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
