/*
 * Binds the header_view layout into a container the caller supplies: inflate adds the layout's
 * views directly into parent and then binds parent, so rootView is that container rather than a
 * new view. bind resolves five children in a fixed order and throws with the first missing id.
 * bind can also run alone on a container that already holds these children.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View. The title, subtitle, caption, detail and container are kept as fields.
 */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  /**
   * Parameter order (subtitle, caption, container, title, detail) differs from field order. bind
   * follows the parameter order, and four of the five are TextView, so a swapped argument compiles
   * unnoticed.
   */
  public HeaderViewBinding(@NonNull final View rootView, @NonNull final TextView subtitleText,
      @NonNull final TextView captionText, @NonNull final LinearLayout container,
      @NonNull final TextView titleText, @NonNull final TextView detailText) {
    // Assignment order has no effect here; all fields are final and each is set exactly once.
    this.detailText = detailText;
    this.captionText = captionText;
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent becomes the root, so it must not be null; otherwise the call fails at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent immediately, so the container has
    // already changed even if bind then throws.
    inflater.inflate(R.layout.header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // subtitle_text is tried first; if it is missing the message names it regardless of the
      // other four.
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // No cast: rootView is kept as the generic View passed in, which for inflate is the parent
      // container.
      return new HeaderViewBinding(rootView, subtitleText, captionText, container, titleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
