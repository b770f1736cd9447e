package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;
import pch.apps.pchsweeps.ui.animations.widgets.common.StarShower;

/**
 * Binding for the tournament end layer of the pause screen. It holds the text, image and animation
 * widgets as final fields that never change after construction.
 */
public final class SlotMachinePauseScreenTournamentEndLayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BalloonShowView balloons;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AnchoredRadiationView radiation;

  @NonNull
  public final StarShower stars;

  /**
   * All seven views are assigned without checks. The title and subtitle are both TextView, so
   * swapping them still compiles but shows the texts in the wrong places.
   */
  public SlotMachinePauseScreenTournamentEndLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull BalloonShowView balloons, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView image, @NonNull AnchoredRadiationView radiation,
      @NonNull StarShower stars) {
    this.rootView = rootView;
    this.balloons = balloons;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.radiation = radiation;
    this.stars = stars;
  }

  /**
   * Returns the root RelativeLayout that contains every other field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
