/*
 * Inflates or wraps the pending-winners layout and binds a BackToLobbyView plus a nested
 * no-winners holder built from an included subtree. bind finds the subtree by id and hands it to
 * DailyCashNoWinnersContainerBinding.bind. A failure there therefore surfaces with the inner
 * layout's missing id, not this one's.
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

import pch.apps.pchsweeps.ui.fenravio.BackToLobbyView;

public final class DailyCashPendingWinnersViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BackToLobbyView backToLobby;

  /**
   * A whole holder rather than a view; its own root is the view found under R.id.no_winners.
   */
  @NonNull
  public final DailyCashNoWinnersContainerBinding noWinners;

  public DailyCashPendingWinnersViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackToLobbyView backToLobby,
      @NonNull DailyCashNoWinnersContainerBinding noWinners) {
    this.rootView = rootView;
    this.backToLobby = backToLobby;
    this.noWinners = noWinners;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashPendingWinnersViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashPendingWinnersViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the pending-winners root is what gets bound, and addView below
    // attaches it.
    View root = inflater.inflate(R.layout.fenravio_pending_winners_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashPendingWinnersViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_lobby;
      BackToLobbyView backToLobby = ViewBindings.findChildViewById(rootView, id);
      if (backToLobby == null) {
        break missingId;
      }

      id = R.id.no_winners;
      // Looked up as a plain View because only its presence is checked here; its type is checked
      // by the nested bind.
      View noWinners_ = ViewBindings.findChildViewById(rootView, id);
      if (noWinners_ == null) {
        break missingId;
      }
      // May throw ClassCastException if the subtree's root is not a ConstraintLayout, or
      // NullPointerException naming a child id of that subtree.
      DailyCashNoWinnersContainerBinding noWinners = DailyCashNoWinnersContainerBinding.bind(noWinners_);

      // The outer root is cast only after the nested holder exists.
      return new DailyCashPendingWinnersViewHolderBinding((ConstraintLayout) rootView, backToLobby, noWinners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
