/*
 * Binds the big_balloons_show layout by inflating it into a caller-supplied parent and looking up
 * five BalloonView children, first_balloon through fifth_balloon, directly under that parent.
 * Unlike the other bindings, there is no bind method: inflate performs the lookups itself, so a
 * binding can only be made by inflating a fresh copy of the layout into a parent. The first absent
 * balloon ends the call with a NullPointerException naming its id, and the parent becomes the
 * binding's root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonView;

public final class BigBalloonsShowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BalloonView firstBalloon;

  @NonNull
  public final BalloonView secondBalloon;

  @NonNull
  public final BalloonView thirdBalloon;

  @NonNull
  public final BalloonView fourthBalloon;

  @NonNull
  public final BalloonView fifthBalloon;

  /**
   * The five BalloonView arguments are positional and share a type, so the caller's order alone
   * decides which balloon lands in which field.
   */
  public BigBalloonsShowBinding(@NonNull View rootView, @NonNull BalloonView firstBalloon,
      @NonNull BalloonView secondBalloon, @NonNull BalloonView thirdBalloon,
      @NonNull BalloonView fourthBalloon, @NonNull BalloonView fifthBalloon) {
    this.rootView = rootView;
    this.firstBalloon = firstBalloon;
    this.secondBalloon = secondBalloon;
    this.thirdBalloon = thirdBalloon;
    this.fourthBalloon = fourthBalloon;
    this.fifthBalloon = fifthBalloon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBalloonsShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here at runtime and reported with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the views to parent. Each call therefore adds
    // another set, and after a second call on the same parent a lookup may return a balloon from
    // an earlier set.
    inflater.inflate(R.layout.big_balloons_show, parent);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Balloons are checked first to fifth, so the lowest-numbered missing one is reported; if
      // the second and fourth are both absent, the message names second_balloon.
      id = R.id.first_balloon;
      BalloonView firstBalloon = ViewBindings.findChildViewById(parent, id);
      if (firstBalloon == null) {
        break missingId;
      }

      id = R.id.second_balloon;
      BalloonView secondBalloon = ViewBindings.findChildViewById(parent, id);
      if (secondBalloon == null) {
        break missingId;
      }

      id = R.id.third_balloon;
      BalloonView thirdBalloon = ViewBindings.findChildViewById(parent, id);
      if (thirdBalloon == null) {
        break missingId;
      }

      id = R.id.fourth_balloon;
      BalloonView fourthBalloon = ViewBindings.findChildViewById(parent, id);
      if (fourthBalloon == null) {
        break missingId;
      }

      id = R.id.fifth_balloon;
      BalloonView fifthBalloon = ViewBindings.findChildViewById(parent, id);
      if (fifthBalloon == null) {
        break missingId;
      }

      // parent is stored as the root, so getRoot() returns the caller's own container rather than
      // a view created by this layout.
      return new BigBalloonsShowBinding(parent, firstBalloon, secondBalloon, thirdBalloon,
          fourthBalloon, fifthBalloon);
    }
    // The failing id is turned into its resource name to form the exception message.
    String resourceName = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
