/*
 * Binds the drop_down_user_level_up_fragment layout, an ObservableScrollView root holding two
 * AnimatedButtons, two TextViews, an ImageView, a GemSparkSprite, a nested ObservableScrollView
 * and a bottom partial. The bottom partial is wrapped in a DropDownCommonBottomPartialBinding.
 * inflate builds the tree and hands its root to bind. bind resolves eight ids in order and throws
 * naming the first one absent. getRoot returns the root scroll view, distinct from
 * contentScrollView.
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
import pch.apps.libraries.ui.drop_down.level_up.GemSparkSprite;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class DropDownUserLevelUpFragmentBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final AnimatedButton continueButton;
    @NonNull
    public final ObservableScrollView contentScrollView;
    @NonNull
    public final GemSparkSprite gemSparkSprite;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in the order bind looks them up, with the root first; the field declaration
     * order does not matter.
     */
    public DropDownUserLevelUpFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final AnimatedButton actionButton, @NonNull final TextView titleText, @NonNull final ObservableScrollView contentScrollView, @NonNull final GemSparkSprite gemSparkSprite, @NonNull final ImageView levelImage, @NonNull final AnimatedButton continueButton, @NonNull final TextView messageText) {
        this.scrollView = scrollView;
        this.partialBottom = partialBottom;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentScrollView = contentScrollView;
        this.gemSparkSprite = gemSparkSprite;
        this.levelImage = levelImage;
        this.continueButton = continueButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }

  @NonNull
  public static DropDownUserLevelUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownUserLevelUpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own scroll view. addView attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.drop_down_user_level_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownUserLevelUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup carries that lookup's id to the error path, and lookups after it are
    // skipped.
    missingId: {
      id = R.id.partial_bottom;
      View partialBottom_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBottom_ == null) {
        break missingId;
      }
      // The nested bind reports a missing bottom_view or a wrong root type by throwing itself, not
      // through this method's error path.
      DropDownCommonBottomPartialBinding partialBottom = DropDownCommonBottomPartialBinding.bind(partialBottom_);

      id = R.id.action_button;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Searched only below the root, so content_scroll_view must be a nested scroll view separate
      // from the root.
      id = R.id.content_scroll_view;
      ObservableScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      // This id is written in camel case (gemSparkSprite), unlike the snake-case ids around it,
      // and must be referenced exactly so.
      id = R.id.gemSparkSprite;
      GemSparkSprite gemSparkSprite = ViewBindings.findChildViewById(rootView, id);
      if (gemSparkSprite == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      // continue_button is looked up after the image and sprite, so it is reported only if those
      // were found.
      id = R.id.continue_button;
      AnimatedButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires an ObservableScrollView root and throws ClassCastException otherwise.
      return new DropDownUserLevelUpFragmentBinding((ObservableScrollView) rootView, partialBottom, actionButton, titleText, contentScrollView, gemSparkSprite, levelImage, continueButton, messageText);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
