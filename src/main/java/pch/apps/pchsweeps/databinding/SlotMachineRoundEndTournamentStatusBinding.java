package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScorersFlipBoxView;

/**
 * Binding for the tournament status part of round end. It holds a score box and a flip box of
 * scorers.
 */
public final class SlotMachineRoundEndTournamentStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final ScorersFlipBoxView scorersFlipBox;

  /**
   * The views are stored without validation. All fields are final.
   */
  public SlotMachineRoundEndTournamentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull ScorersFlipBoxView scorersFlipBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.scorersFlipBox = scorersFlipBox;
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
