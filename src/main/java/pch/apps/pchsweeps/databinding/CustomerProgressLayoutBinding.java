/*
 * Creates or wraps the customer progress layout and hands back a holder with its four custom
 * progress views. LayoutInflater never attaches the view; an optional addView does that. bind then
 * resolves the four children in order. A missing child, or a root that is not a RelativeLayout,
 * stops construction with an exception.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.ProgressRingView;
import pch.apps.pchsweeps.ui.drop_down.vip.progress_view.DropDownStatusBadge;
import pch.apps.pchsweeps.ui.drop_down.vip.progress_view.ExplosionView;
import pch.apps.pchsweeps.ui.drop_down.vip.progress_view.ProgressIndicatorView;

public final class CustomerProgressLayoutBinding implements ViewBinding {
  /**
   * The layout root, narrowed to RelativeLayout in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExplosionView explosion;

  @NonNull
  public final ProgressIndicatorView progressIndicator;

  @NonNull
  public final ProgressRingView progressRing;

  @NonNull
  public final DropDownStatusBadge statusBadge;

  public CustomerProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExplosionView explosion, @NonNull ProgressIndicatorView progressIndicator,
      @NonNull ProgressRingView progressRing, @NonNull DropDownStatusBadge statusBadge) {
    this.rootView = rootView;
    this.explosion = explosion;
    this.progressIndicator = progressIndicator;
    this.progressRing = progressRing;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent supplies layout params for the root, while attachToRoot false keeps inflate
    // returning that root.
    View root = inflater.inflate(R.layout.customer_progress_layout, parent, false);
    if (attachToParent) {
      // Runs only after inflation; the view added is the same one then passed to bind. parent must
      // be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; if it fails, id already equals R.id.explosion for the message below.
      id = R.id.explosion;
      ExplosionView explosion = ViewBindings.findChildViewById(rootView, id);
      if (explosion == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_ring;
      // ProgressRingView comes from a shared UI library package, unlike the other three; the class
      // must still match exactly at progress_ring.
      ProgressRingView progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.status_badge;
      DropDownStatusBadge statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // The cast can throw ClassCastException, which is separate from the missing-view path.
      return new CustomerProgressLayoutBinding((RelativeLayout) rootView, explosion, progressIndicator, progressRing, statusBadge);
    }
    // Builds the error text from the id's resource name; for example, a missing status_badge gives
    // a name ending in :id/status_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
