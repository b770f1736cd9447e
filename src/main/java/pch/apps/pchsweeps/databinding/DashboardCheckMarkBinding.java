package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the check mark's root view, an inner check mark view and its icon; all three are set once
 * in the constructor.
 */
public final class DashboardCheckMarkBinding implements ViewBinding {
    @NonNull
    public final ImageView checkMarkIcon;
    @NonNull
    public final View checkMarkView;
    @NonNull
    public final View rootView;

    public DashboardCheckMarkBinding(@NonNull final View rootView, @NonNull final View checkMarkView, @NonNull final ImageView checkMarkIcon) {
        this.rootView = rootView;
        this.checkMarkView = checkMarkView;
        this.checkMarkIcon = checkMarkIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
