package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

/**
 * Binding for tournament end totals. It holds a double score box and a single score box.
 */
public final class SlotMachineTournamentEndTotalsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DoubleScoreBoxView doubleScoreBox;

  @NonNull
  public final ScoreBoxView scoreBox;

  /**
   * The views are assigned once and the fields are final.
   */
  public SlotMachineTournamentEndTotalsBinding(@NonNull RelativeLayout rootView,
      @NonNull DoubleScoreBoxView doubleScoreBox, @NonNull ScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.doubleScoreBox = doubleScoreBox;
    this.scoreBox = scoreBox;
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
