/*
 * Binds the drop_down_user_level_fragment layout, an ObservableScrollView root holding TextViews,
 * an ImageView, an AnimatedButton, a nested ObservableScrollView, a divider View and a bottom
 * partial. The bottom partial is wrapped in a DropDownCommonBottomPartialBinding. inflate builds
 * the tree and passes the root to bind. bind looks up nine ids in a fixed order and throws naming
 * the first missing one. Most field names differ from the ids they are read from, so mapping must
 * go by the lookups in bind.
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
     * Takes ten values in the order bind passes them: root, then the views in lookup order.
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

  @NonNull
  public static DropDownUserLevelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownUserLevelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false means root is the scroll view itself. Attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.drop_down_user_level_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownUserLevelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails breaks here with id naming it, and no later lookup runs.
    missingId: {
      // The view with id amountsLbl is stored as titleText.
      id = R.id.amountsLbl;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The id bottomView is looked up here and then wrapped as partialBottom.
      id = R.id.bottomView;
      View partialBottom_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBottom_ == null) {
        break missingId;
      }
      // The nested bind throws its own exceptions, naming bottom_view or failing the
      // RoundedFrameLayout cast, and bypasses the error path here.
      DropDownCommonBottomPartialBinding partialBottom = DropDownCommonBottomPartialBinding.bind(partialBottom_);

      // The view with id closeBtn must be an AnimatedButton and is stored as actionButton;
      // descriptionLbl below becomes levelText.
      id = R.id.closeBtn;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionLbl;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ObservableScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      // learnMoreBtn is assigned to a TextView variable, so the view must be a TextView or
      // subclass. Otherwise the assignment throws ClassCastException.
      id = R.id.learnMoreBtn;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.levelImg;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      // The view with id nameLbl is stored as rewardText, and separator below is stored as
      // dividerView.
      id = R.id.nameLbl;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.separator;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be an ObservableScrollView; the cast throws ClassCastException otherwise.
      return new DropDownUserLevelFragmentBinding((ObservableScrollView) rootView, titleText, partialBottom, actionButton, levelText, contentScrollView, progressText, levelImage, rewardText, dividerView);
    }
    // Example message if the separator is missing: Missing required view with ID:
    // pch.apps.pchsweeps:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
