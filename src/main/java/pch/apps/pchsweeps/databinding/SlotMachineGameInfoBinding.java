package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.RoundInfoView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.BoardView;

/**
 * Holds the views of the game info layout so callers reach them through fields instead of repeated
 * lookups. Every field is final and set once, in the constructor.
 */
public final class SlotMachineGameInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoardView board;

  @NonNull
  public final RoundInfoView roundInfo;

  public SlotMachineGameInfoBinding(@NonNull FrameLayout rootView, @NonNull BoardView board,
      @NonNull RoundInfoView roundInfo) {
    this.rootView = rootView;
    this.board = board;
    this.roundInfo = roundInfo;
  }

  /**
   * Returns the outer FrameLayout. This is the view to attach to a parent or to set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
