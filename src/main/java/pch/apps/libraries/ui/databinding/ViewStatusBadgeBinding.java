package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the status badge: a container with two icons and a text.
 */
public final class ViewStatusBadgeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout badgeContainer;

    @NonNull
    public final ImageView badgeIconPrimary;

    @NonNull
    public final ImageView badgeIconSecondary;

    @NonNull
    public final TextView badgeText;

    /**
     * rootView and badgeContainer are both RelativeLayouts; keep their order when calling.
     */
    public ViewStatusBadgeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout badgeContainer, @NonNull ImageView badgeIconPrimary, @NonNull ImageView badgeIconSecondary, @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.badgeIconPrimary = badgeIconPrimary;
        this.badgeIconSecondary = badgeIconSecondary;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
