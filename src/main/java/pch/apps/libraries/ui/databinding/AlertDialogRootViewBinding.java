package pch.apps.libraries.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the alert dialog root layout; getRoot returns the outer ConstraintLayout.
 */
public final class AlertDialogRootViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * The rootLayout argument is accepted but not stored.
     */
    public AlertDialogRootViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
