package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the chest dialog's views; rootLayout and content are two separate ConstraintLayouts, and
 * getRoot returns rootLayout, not content.
 */
public final class DashboardChestFragmentDialogBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView chestImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public DashboardChestFragmentDialogBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout content, @NonNull final ImageView chestImage, @NonNull final AnimatedButton actionButton, @NonNull final TextView titleText, @NonNull final ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.chestImage = chestImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
