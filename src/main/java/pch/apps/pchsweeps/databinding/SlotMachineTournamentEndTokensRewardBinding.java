package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

/**
 * Binding for the token reward screen. It holds one sealed score box.
 */
public final class SlotMachineTournamentEndTokensRewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  /**
   * Both views are stored unchecked.
   */
  public SlotMachineTournamentEndTokensRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull SealedScoreBoxView sealedScoreBox) {
    this.rootView = rootView;
    this.sealedScoreBox = sealedScoreBox;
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
