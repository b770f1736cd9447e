/*
 * Inflates or wraps the daily cash progress bar layout and binds eight children: two icons, three
 * texts, a nested ConstraintLayout container, a track and a divider. inflate only creates the tree
 * and optionally adds it to a parent. bind does the lookups in a fixed order and stops at the
 * first missing id. The root and the progress container are both narrowed to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DailyCashProgressBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A second ConstraintLayout inside the root; a different container class at progress_container
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Plain View, so any view class at track is accepted.
   */
  @NonNull
  public final View track;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  public DailyCashProgressBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout progressContainer,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull View track,
      @NonNull ImageView endIcon, @NonNull TextView statusText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.track = track;
    this.endIcon = endIcon;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashProgressBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.fenravio_progress_bar_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashProgressBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Lookups cover all of the root's descendants, so views nested inside this container are
      // still found by the later lookups.
      id = R.id.progress_container;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // track and divider are plain View lookups; only a missing id can stop them.
      id = R.id.track;
      View track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups.
      return new DailyCashProgressBarViewBinding((ConstraintLayout) rootView, icon, progressContainer, titleText, valueText, track, endIcon, statusText, divider);
    }
    // Reports the failed id. For example, if only divider is missing, seven lookups pass and the
    // message ends in :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
