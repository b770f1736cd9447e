package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the user level screen's views and nested bottom partial; scrollView is the root, and
 * contentScrollView is distinct from it.
 */
public final class DropDownUserLevelFragmentBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final ObservableScrollView contentScrollView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView rewardText;

    /**
     * Four TextView parameters appear at positions two, five, seven and nine; their order decides
     * which field gets which view, and the compiler cannot catch a swap.
     */
    public DropDownUserLevelFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final TextView titleText, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final AnimatedButton actionButton, @NonNull final TextView levelText, @NonNull final ObservableScrollView contentScrollView, @NonNull final TextView progressText, @NonNull final ImageView levelImage, @NonNull final TextView rewardText, @NonNull final View dividerView) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.partialBottom = partialBottom;
        this.actionButton = actionButton;
        this.levelText = levelText;
        this.contentScrollView = contentScrollView;
        this.progressText = progressText;
        this.levelImage = levelImage;
        this.rewardText = rewardText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
