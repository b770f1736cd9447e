package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.TwinklingLetterView;

/**
 * Keeps only the root and the sign layout; the ten letter views are reachable only by walking the
 * views under signLayout.
 */
public final class EpicSignBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RelativeLayout signLayout;

    // The letter views are accepted but not kept as fields.
    public EpicSignBinding(@NonNull final View rootView, @NonNull final TwinklingLetterView letter1, @NonNull final TwinklingLetterView letter2, @NonNull final TwinklingLetterView letter3, @NonNull final TwinklingLetterView letter4, @NonNull final TwinklingLetterView letter5, @NonNull final TwinklingLetterView letter6, @NonNull final TwinklingLetterView letter7, @NonNull final TwinklingLetterView letter8, @NonNull final TwinklingLetterView letter9, @NonNull final TwinklingLetterView letter10, @NonNull final RelativeLayout signLayout) {
        this.rootView = rootView;
        this.signLayout = signLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
