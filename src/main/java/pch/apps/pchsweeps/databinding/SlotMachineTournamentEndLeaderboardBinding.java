package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

/**
 * Binding for the tournament end leaderboard. It holds a score box and a list score box.
 */
public final class SlotMachineTournamentEndLeaderboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final ListScoreBoxView listScoreBox;

  /**
   * The fields are final and are set only here.
   */
  public SlotMachineTournamentEndLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull ListScoreBoxView listScoreBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.listScoreBox = listScoreBox;
  }

  /**
   * Returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
