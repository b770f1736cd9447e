package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.LifeFeedScoreItem;

/**
 * Holds a row of exactly three LifeFeedScoreItem views, with a LinearLayout as the root.
 */
public final class ItemHorizontalLifeFeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LifeFeedScoreItem firstScoreItem;

  @NonNull
  public final LifeFeedScoreItem secondScoreItem;

  @NonNull
  public final LifeFeedScoreItem thirdScoreItem;

  /**
   * The three score items share a type, so the argument order sets first, second and third.
   */
  public ItemHorizontalLifeFeedBinding(@NonNull final LinearLayout rootView,
      @NonNull final LifeFeedScoreItem firstScoreItem,
      @NonNull final LifeFeedScoreItem secondScoreItem,
      @NonNull final LifeFeedScoreItem thirdScoreItem) {
    this.rootView = rootView;
    this.firstScoreItem = firstScoreItem;
    this.secondScoreItem = secondScoreItem;
    this.thirdScoreItem = thirdScoreItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
