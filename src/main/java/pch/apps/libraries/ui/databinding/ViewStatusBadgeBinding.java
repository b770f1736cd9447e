/*
 * View binding for view_status_badge, whose root is a RelativeLayout. The inflate overloads build
 * the layout, attach it to parent only on request, and then bind it. bind finds the badge
 * container, the glowing circle and badge images, and the initials text view, and throws for the
 * first one that is absent.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewStatusBadgeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout badgeContainer;

    @NonNull
    public final ImageView glowingCircle;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final TextView tvUserInitials;

    public ViewStatusBadgeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout badgeContainer, @NonNull ImageView glowingCircle, @NonNull ImageView ivBadge, @NonNull TextView tvUserInitials) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.glowingCircle = glowingCircle;
        this.ivBadge = ivBadge;
        this.tvUserInitials = tvUserInitials;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ViewStatusBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Any parent given here only supplies layout params; attachment goes through addView, so the
    // returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.view_status_badge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badgeContainer, glowingCircle, ivBadge, tvUserInitials. id holds the current ID
    // so that a break reports it.
    missingId: {
      id = R.id.badgeContainer;
      RelativeLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.glowingCircle;
      ImageView glowingCircle = ViewBindings.findChildViewById(rootView, id);
      if (glowingCircle == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvUserInitials;
      TextView tvUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInitials == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of the wrong class with all
      // children present therefore throws a ClassCastException, not the missing-view error.
      return new ViewStatusBadgeBinding((RelativeLayout) rootView, badgeContainer, glowingCircle, ivBadge, tvUserInitials);
    }
    // For example, if only tvUserInitials is missing, the three earlier lookups pass and the
    // message names the tvUserInitials resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
