package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.app_wall_v2.ScoreboardView;

/**
 * Typed view holder for the second app wall screen: a list, a background image, two buttons, a
 * header and a scoreboard.
 */
public final class AppWallV2ActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AnimatedButton leftButton;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final AnimatedButton rightButton;

  @NonNull
  public final ScoreboardView scoreboard;

  /**
   * The two AnimatedButton parameters sit on either side of header in the argument list, so
   * swapping their order swaps left and right without any compile error.
   */
  public AppWallV2ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull ImageView backgroundImage,
      @NonNull AnimatedButton leftButton, @NonNull HeaderView header,
      @NonNull AnimatedButton rightButton, @NonNull ScoreboardView scoreboard) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.backgroundImage = backgroundImage;
    this.leftButton = leftButton;
    this.header = header;
    this.rightButton = rightButton;
    this.scoreboard = scoreboard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root given to the constructor.
    return rootView;
  }
}
