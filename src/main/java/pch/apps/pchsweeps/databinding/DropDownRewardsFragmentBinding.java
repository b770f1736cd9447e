/*
 * Binds the drop_down_rewards_fragment layout, whose ObservableScrollView root holds TextViews,
 * AnimatedButtons, an ImageView, a divider View and a partial_bottom view. partial_bottom is
 * wrapped in a nested DropDownCommonBottomPartialBinding. inflate builds the tree and hands the
 * root to bind. bind resolves each child in a fixed order and throws naming the first id not
 * found. One of the scroll-view fields is not looked up at all but taken from the root, so
 * scrollView and rewardsScrollView end up as the same view.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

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
     * Takes twelve views in the order bind supplies them. bind passes the same object for
     * scrollView and rewardsScrollView, so changes made through either field affect the one root
     * view.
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

  @NonNull
  public static DropDownRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the scroll view. Attaching happens only
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.drop_down_rewards_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownRewardsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // partial_bottom is looked up first here, so if it and other views are missing, partial_bottom
    // is the one reported.
    missingId: {
      id = R.id.partial_bottom;
      View partialBottom_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBottom_ == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException naming bottom_view. It throws
      // ClassCastException if the view is not a RoundedFrameLayout. Neither goes through this
      // method's error path.
      DropDownCommonBottomPartialBinding partialBottom = DropDownCommonBottomPartialBinding.bind(partialBottom_);

      id = R.id.claim_button;
      AnimatedButton claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root scroll view carries the id rewards_scroll_view.
      ObservableScrollView rewardsScrollView = (ObservableScrollView) rootView;

      // By this point the root has already been cast, so a root of any other type fails with
      // ClassCastException before reward_image is searched. findChildViewById only searches below
      // the root, which is why the root's id could not be found by a lookup.
      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      AnimatedButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // title_text is checked late in the sequence, so its absence is reported only when every
      // earlier view was found.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // rootView appears twice: cast once for scrollView, and it already fills rewardsScrollView
      // from the earlier cast.
      return new DropDownRewardsFragmentBinding((ObservableScrollView) rootView, partialBottom, claimButton, descriptionText, footerText, subtitleText, rewardsScrollView, rewardImage, closeButton, dividerView, titleText, amountText);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/amount_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
