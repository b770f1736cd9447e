package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.WinnersProcessing;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.WinnersSign;

/**
 * Two WinnersSign fields surround a single WinnersProcessing field.
 */
public final class ViewCalvaRaWinnersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WinnersSign firstWinnersSign;

  @NonNull
  public final WinnersProcessing winnersProcessing;

  @NonNull
  public final WinnersSign secondWinnersSign;

  /**
   * The parameter order is sign, processing, sign; the middle type differs, but the two signs can
   * be swapped without a compile error.
   */
  public ViewCalvaRaWinnersBinding(@NonNull View rootView,
      @NonNull WinnersSign firstWinnersSign, @NonNull WinnersProcessing winnersProcessing,
      @NonNull WinnersSign secondWinnersSign) {
    this.rootView = rootView;
    this.firstWinnersSign = firstWinnersSign;
    this.winnersProcessing = winnersProcessing;
    this.secondWinnersSign = secondWinnersSign;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
