/*
 * Binds the two EntriesBox views of the view_grand_prize_entries_box_wrapper layout, whose root is
 * a ConstraintLayout. Here inflate creates the layout as its own tree, attaches it to a parent
 * only on request, and binds that new root; bind also works on a root inflated elsewhere, finding
 * both boxes before casting the root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.EntriesBox;

public final class ViewCalvaRaEntriesBoxWrapperBinding implements ViewBinding {
  /**
   * The layout's own root, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EntriesBox firstEntriesBox;

  @NonNull
  public final EntriesBox secondEntriesBox;

  public ViewCalvaRaEntriesBoxWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull EntriesBox firstEntriesBox, @NonNull EntriesBox secondEntriesBox) {
    this.rootView = rootView;
    this.firstEntriesBox = firstEntriesBox;
    this.secondEntriesBox = secondEntriesBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaEntriesBoxWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent to build the root's layout params from,
    // and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalvaRaEntriesBoxWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_grand_prize_entries_box_wrapper, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalvaRaEntriesBoxWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_entries_box;
      EntriesBox firstEntriesBox = ViewBindings.findChildViewById(rootView, id);
      if (firstEntriesBox == null) {
        break missingId;
      }

      id = R.id.second_entries_box;
      EntriesBox secondEntriesBox = ViewBindings.findChildViewById(rootView, id);
      if (secondEntriesBox == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new ViewCalvaRaEntriesBoxWrapperBinding((ConstraintLayout) rootView, firstEntriesBox, secondEntriesBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
