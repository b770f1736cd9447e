package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.FlipViewScoreBoxView;

/**
 * Binding for tournament end winners. It holds two flip boxes of the same type.
 */
public final class SlotMachineTournamentEndWinnersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlipViewScoreBoxView firstFlipBox;

  @NonNull
  public final FlipViewScoreBoxView secondFlipBox;

  /**
   * firstFlipBox and secondFlipBox share a type, so the argument order alone decides which one is
   * which.
   */
  public SlotMachineTournamentEndWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull FlipViewScoreBoxView firstFlipBox, @NonNull FlipViewScoreBoxView secondFlipBox) {
    this.rootView = rootView;
    this.firstFlipBox = firstFlipBox;
    this.secondFlipBox = secondFlipBox;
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
