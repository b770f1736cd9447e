package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.PauseScreenView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.TournamentCompleteLayer;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker.GameTrackerView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.RoundEndView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.TournamentEndView;

/**
 * Binding for the round info layout. It groups the tracker, pause, round end and tournament views
 * under one root, so all of them live in one hierarchy.
 */
public final class SlotMachineRoundInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameTrackerView gameTracker;

  @NonNull
  public final PauseScreenView pauseScreen;

  @NonNull
  public final RoundEndView roundEnd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TournamentCompleteLayer tournamentComplete;

  @NonNull
  public final TournamentEndView tournamentEnd;

  /**
   * Seven views are assigned directly, with no null check. Each field is final, so replacing a
   * child view means building a new binding.
   */
  public SlotMachineRoundInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GameTrackerView gameTracker, @NonNull PauseScreenView pauseScreen,
      @NonNull RoundEndView roundEnd, @NonNull TextView title,
      @NonNull TournamentCompleteLayer tournamentComplete,
      @NonNull TournamentEndView tournamentEnd) {
    this.rootView = rootView;
    this.gameTracker = gameTracker;
    this.pauseScreen = pauseScreen;
    this.roundEnd = roundEnd;
    this.title = title;
    this.tournamentComplete = tournamentComplete;
    this.tournamentEnd = tournamentEnd;
  }

  /**
   * Returns the outer LinearLayout. Add or remove that view, not the children, to move the whole
   * round info block.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
