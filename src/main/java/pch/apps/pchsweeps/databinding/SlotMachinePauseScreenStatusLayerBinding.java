package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

/**
 * Binding for the pause screen status layer. It exposes only the root and the two score box views.
 */
public final class SlotMachinePauseScreenStatusLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  public SlotMachinePauseScreenStatusLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull SealedScoreBoxView sealedScoreBox,
      @NonNull PartialSlotsMachineTopLabelBinding binding) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.sealedScoreBox = sealedScoreBox;
  }

  /**
   * Returns the root LinearLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
