package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the rewards screen's views plus the nested bottom partial binding; scrollView is the root.
 */
public final class DropDownRewardsFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final AnimatedButton claimButton;
    @NonNull
    public final AnimatedButton closeButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView footerText;
    /**
     * Nested binding, whose own root is a RoundedFrameLayout obtained through
     * DropDownCommonBottomPartialBinding.bind.
     */
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final ObservableScrollView rewardsScrollView;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Twelve arguments in an order unlike the field order; the several TextView and
     * ObservableScrollView parameters share types, so misordering compiles silently.
     */
    public DropDownRewardsFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final AnimatedButton claimButton, @NonNull final TextView descriptionText, @NonNull final TextView footerText, @NonNull final TextView subtitleText, @NonNull final ObservableScrollView rewardsScrollView, @NonNull final ImageView rewardImage, @NonNull final AnimatedButton closeButton, @NonNull final View dividerView, @NonNull final TextView titleText, @NonNull final TextView amountText) {
        this.scrollView = scrollView;
        this.partialBottom = partialBottom;
        this.claimButton = claimButton;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.rewardsScrollView = rewardsScrollView;
        this.rewardImage = rewardImage;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
