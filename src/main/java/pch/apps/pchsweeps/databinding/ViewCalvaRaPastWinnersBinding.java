/*
 * Binds the background image and the RecyclerView of the view_grand_prize_past_winners layout,
 * whose root is a RoundedFrameLayout. inflate creates the tree, attaches it only when asked and
 * binds its root; bind finds the two children by id and casts the root before building the
 * binding.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.RoundedFrameLayout;

/**
 * Keeps the root, the background image and the winners list.
 */
public final class ViewCalvaRaPastWinnersBinding implements ViewBinding {
  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView winnersBackground;

  @NonNull
  public final RecyclerView ring;

  public ViewCalvaRaPastWinnersBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView winnersBackground, @NonNull RecyclerView ring) {
    // Assignment order differs from the parameter list but has no effect, as each field is set
    // once.
    this.ring = ring;
    this.winnersBackground = winnersBackground;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaPastWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalvaRaPastWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grand_prize_past_winners, parent, false);
    // If attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalvaRaPastWinnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.winners_background;
      ImageView winnersBackground = ViewBindings.findChildViewById(rootView, id);
      if (winnersBackground == null) {
        break missingId;
      }

      // Reached only when winners_background was found; a missing ring is reported by the ring id.
      id = R.id.ring;
      RecyclerView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a RoundedFrameLayout.
      return new ViewCalvaRaPastWinnersBinding((RoundedFrameLayout) rootView, winnersBackground, ring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
