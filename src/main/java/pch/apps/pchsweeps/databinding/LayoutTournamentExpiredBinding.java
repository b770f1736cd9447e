/*
 * Binds the layout_tournament_expired layout, whose FrameLayout root has a RelativeLayout with ID
 * layout_root and a Button with ID btn_ok beneath it. inflate builds the view detached, adds it to
 * a parent only when asked, and passes the root to bind. bind fetches both views or throws, naming
 * the missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout layout_tournament_expired.
 */
public final class LayoutTournamentExpiredBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, which matches the cast in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final Button btnOk;

  public LayoutTournamentExpiredBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutRoot,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTournamentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTournamentExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it yet; the add happens only if attachToParent is set.
    View root = inflater.inflate(R.layout.layout_tournament_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTournamentExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_root is looked up first, so if both views are missing, only layout_root is named in
      // the exception.
      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even when
      // both children were found.
      return new LayoutTournamentExpiredBinding((FrameLayout) rootView, layoutRoot, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
