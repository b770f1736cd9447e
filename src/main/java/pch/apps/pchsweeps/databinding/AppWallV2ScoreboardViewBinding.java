package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.app_wall_v2.ScoreBoardItemView;

/**
 * Only the root is kept. The five item views are taken by the constructor but not stored, so
 * callers cannot reach them through this binding.
 */
public final class AppWallV2ScoreboardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five ScoreBoardItemView arguments are required even though none is kept.
   */
  public AppWallV2ScoreboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoreBoardItemView firstItemView, @NonNull ScoreBoardItemView secondItemView,
      @NonNull ScoreBoardItemView thirdItemView, @NonNull ScoreBoardItemView fourthItemView,
      @NonNull ScoreBoardItemView fifthItemView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
