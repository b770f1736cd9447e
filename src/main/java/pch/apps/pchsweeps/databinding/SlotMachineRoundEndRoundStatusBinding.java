package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

/**
 * Binding for the round status part of round end. It holds a panel and the two kinds of score box.
 */
public final class SlotMachineRoundEndRoundStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  /**
   * The root and the panel are both LinearLayout. The order of the arguments decides which one
   * getRoot returns.
   */
  public SlotMachineRoundEndRoundStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panel, @NonNull ScoreBoxView scoreBox,
      @NonNull SealedScoreBoxView sealedScoreBox) {
    this.rootView = rootView;
    this.panel = panel;
    this.scoreBox = scoreBox;
    this.sealedScoreBox = sealedScoreBox;
  }

  /**
   * Returns the root, not the inner panel.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
