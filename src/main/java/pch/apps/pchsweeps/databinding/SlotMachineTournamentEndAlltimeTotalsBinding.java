package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

/**
 * Binding for the all-time totals at tournament end. It holds a list score box and a single score
 * box.
 */
public final class SlotMachineTournamentEndAlltimeTotalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListScoreBoxView listScoreBox;

  @NonNull
  public final ScoreBoxView scoreBox;

  public SlotMachineTournamentEndAlltimeTotalsBinding(@NonNull LinearLayout rootView,
      @NonNull ListScoreBoxView listScoreBox, @NonNull ScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.listScoreBox = listScoreBox;
    this.scoreBox = scoreBox;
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
