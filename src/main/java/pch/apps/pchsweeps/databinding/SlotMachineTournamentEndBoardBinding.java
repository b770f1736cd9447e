/*
 * Binds slot_machine_tournament_end_board: a LinearLayout root with a TournamentTotalsView and a
 * SwipePanelView. inflate creates the tree, and bind resolves totals and swipe_panel by id. bind
 * throws with the name of the first missing id, so a returned binding always carries both views.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.TournamentTotalsView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel.SwipePanelView;

public final class SlotMachineTournamentEndBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TournamentTotalsView totals;

  /**
   * Bound from R.id.swipe_panel.
   */
  @NonNull
  public final SwipePanelView swipePanel;

  public SlotMachineTournamentEndBoardBinding(@NonNull LinearLayout rootView,
      @NonNull TournamentTotalsView totals, @NonNull SwipePanelView swipePanel) {
    this.rootView = rootView;
    this.totals = totals;
    this.swipePanel = swipePanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_board, parent, false);
    // If attachToParent is true, a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // totals is checked before swipe_panel, so it is the id reported when both are absent.
      id = R.id.totals;
      TournamentTotalsView totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      id = R.id.swipe_panel;
      SwipePanelView swipePanel = ViewBindings.findChildViewById(rootView, id);
      if (swipePanel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SlotMachineTournamentEndBoardBinding((LinearLayout) rootView, totals, swipePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name lets the message identify the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
