package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.fenravio.ConfirmationView;
import pch.apps.pchsweeps.ui.fenravio.DailyCashDrawingInProgressView;
import pch.apps.pchsweeps.ui.fenravio.DailyCashTapToEnterView;
import pch.apps.pchsweeps.ui.fenravio.StarsView;

/**
 * Binding for the daily cash enter view. It holds the confirmation, drawing-in-progress and
 * tap-to-enter views side by side under one root, with the enter button and stars.
 */
public final class DailyCashEnterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConfirmationView confirmation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DailyCashDrawingInProgressView drawingInProgress;

  @NonNull
  public final DailyCashTapToEnterView tapToEnter;

  @NonNull
  public final AnimatedButton enterButton;

  @NonNull
  public final StarsView stars;

  /**
   * backgroundImage and icon are both ImageViews. Every other argument has its own type, so
   * mistakes there are caught at compile time.
   */
  public DailyCashEnterViewBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView titleText, @NonNull ConfirmationView confirmation, @NonNull ImageView icon,
      @NonNull DailyCashDrawingInProgressView drawingInProgress,
      @NonNull DailyCashTapToEnterView tapToEnter, @NonNull AnimatedButton enterButton,
      @NonNull StarsView stars) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.confirmation = confirmation;
    this.icon = icon;
    this.drawingInProgress = drawingInProgress;
    this.tapToEnter = tapToEnter;
    this.enterButton = enterButton;
    this.stars = stars;
  }

  /**
   * Returns the root View passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
