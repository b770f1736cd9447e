package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the super prize dialog's views: two buttons inside buttonContainer, a prize image and a
 * content layout under the root.
 */
public final class DashboardSylaNorFragmentDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AnimatedButton primaryButton;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final AnimatedButton secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments run rootLayout, content, primaryButton, prizeImage, secondaryButton,
     * buttonContainer; swapping the two ConstraintLayouts would make getRoot return the inner
     * content.
     */
    public DashboardSylaNorFragmentDialogBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout content, @NonNull final AnimatedButton primaryButton, @NonNull final ImageView prizeImage, @NonNull final AnimatedButton secondaryButton, @NonNull final LinearLayout buttonContainer) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.primaryButton = primaryButton;
        this.prizeImage = prizeImage;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
