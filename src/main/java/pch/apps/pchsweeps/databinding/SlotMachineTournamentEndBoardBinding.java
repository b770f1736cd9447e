package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.TournamentTotalsView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel.SwipePanelView;

/**
 * Binding for the tournament end board. Its swipePanel type lives in the tournament_end package,
 * not the round_end one.
 */
public final class SlotMachineTournamentEndBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TournamentTotalsView totals;

  @NonNull
  public final SwipePanelView swipePanel;

  /**
   * Views are assigned with no null check.
   */
  public SlotMachineTournamentEndBoardBinding(@NonNull LinearLayout rootView,
      @NonNull TournamentTotalsView totals, @NonNull SwipePanelView swipePanel) {
    this.rootView = rootView;
    this.totals = totals;
    this.swipePanel = swipePanel;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
