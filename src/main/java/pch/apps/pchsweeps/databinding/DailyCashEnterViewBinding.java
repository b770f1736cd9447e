/*
 * Inflates the daily cash enter view's layout into a caller's parent and binds eight children:
 * images, a title, three custom state views, an AnimatedButton and a StarsView. bind searches the
 * parent in a fixed order and fails on the first absent id, naming it. The parent is returned as
 * root without a cast, so any ViewGroup works.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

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

public final class DailyCashEnterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  /**
   * ConfirmationView from the daily cash package; a different class at this id throws
   * ClassCastException on assignment.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashEnterViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent with attachment, so bind below finds the new views under parent.
    inflater.inflate(R.layout.fenravio_enter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashEnterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; a missing background_image is reported before any other id is tried.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Resolved before icon, so if both are missing, only confirmation is named.
      id = R.id.confirmation;
      ConfirmationView confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.drawing_in_progress;
      // Typed DailyCashDrawingInProgressView; a plain view at this id throws ClassCastException on
      // assignment rather than breaking out.
      DailyCashDrawingInProgressView drawingInProgress = ViewBindings.findChildViewById(rootView, id);
      if (drawingInProgress == null) {
        break missingId;
      }

      id = R.id.tap_to_enter;
      DailyCashTapToEnterView tapToEnter = ViewBindings.findChildViewById(rootView, id);
      if (tapToEnter == null) {
        break missingId;
      }

      id = R.id.enter_button;
      AnimatedButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.stars;
      StarsView stars = ViewBindings.findChildViewById(rootView, id);
      // Final check; a failure here means the other seven were found.
      if (stars == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the field declarations.
      return new DailyCashEnterViewBinding(rootView, backgroundImage, titleText, confirmation, icon, drawingInProgress, tapToEnter, enterButton, stars);
    }
    // Reports the failed id by resource name, for example one ending in :id/stars when only stars
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
