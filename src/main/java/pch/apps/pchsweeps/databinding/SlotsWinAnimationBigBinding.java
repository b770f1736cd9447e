/*
 * Binds the big win animation layout: a background, a BalloonShowView, a BurstView, a BigSignView,
 * a StarShower and four StarBurstRemixViews. There is only one inflate route, which inflates the
 * layout into a required parent and binds that parent, so the root returned by getRoot is the
 * caller's container and not a view from the layout. bind checks nine IDs in order and throws a
 * NullPointerException naming the first that cannot be found.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;
import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;
import pch.apps.pchsweeps.ui.animations.widgets.common.StarShower;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.big.BigSignView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public final class SlotsWinAnimationBigBinding implements ViewBinding {
    /**
     * Held as a plain View because it is whatever container the layout was bound to, which after
     * inflate is the parent given to it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View background;

    @NonNull
    public final BalloonShowView balloonShow;

    @NonNull
    public final BurstView burst;

    @NonNull
    public final BigSignView bigSign;

    @NonNull
    public final StarShower starShower;

    /**
     * starBurst1 to starBurst4 map to IDs star_burst1 through star_burst4; they are separate
     * instances of the same view type.
     */
    @NonNull
    public final StarBurstRemixView starBurst1;

    @NonNull
    public final StarBurstRemixView starBurst2;

    @NonNull
    public final StarBurstRemixView starBurst3;

    @NonNull
    public final StarBurstRemixView starBurst4;

    public SlotsWinAnimationBigBinding(@NonNull View rootView, @NonNull View background,
            @NonNull BalloonShowView balloonShow, @NonNull BurstView burst,
            @NonNull BigSignView bigSign, @NonNull StarShower starShower,
            @NonNull StarBurstRemixView starBurst1, @NonNull StarBurstRemixView starBurst2,
            @NonNull StarBurstRemixView starBurst3, @NonNull StarBurstRemixView starBurst4) {
        this.rootView = rootView;
        this.background = background;
        this.balloonShow = balloonShow;
        this.burst = burst;
        this.bigSign = bigSign;
        this.starShower = starShower;
        this.starBurst1 = starBurst1;
        this.starBurst2 = starBurst2;
        this.starBurst3 = starBurst3;
        this.starBurst4 = starBurst4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsWinAnimationBigBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message parent, since parent is both the
    // inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflation adds the layout's views directly to parent; the inflater's return value
    // is not needed because bind receives parent.
    inflater.inflate(R.layout.slots_win_animation_big, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsWinAnimationBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every miss jumps to the error path with id still set; with the first five views found and
      // star_burst1 missing, the remaining three star bursts are not searched and the message
      // names star_burst1.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.balloon_show;
      BalloonShowView balloonShow = ViewBindings.findChildViewById(rootView, id);
      if (balloonShow == null) {
        break missingId;
      }

      id = R.id.burst;
      BurstView burst = ViewBindings.findChildViewById(rootView, id);
      if (burst == null) {
        break missingId;
      }

      id = R.id.big_sign;
      BigSignView bigSign = ViewBindings.findChildViewById(rootView, id);
      if (bigSign == null) {
        break missingId;
      }

      id = R.id.starShower;
      StarShower starShower = ViewBindings.findChildViewById(rootView, id);
      if (starShower == null) {
        break missingId;
      }

      id = R.id.star_burst1;
      StarBurstRemixView starBurst1 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst1 == null) {
        break missingId;
      }

      id = R.id.star_burst2;
      StarBurstRemixView starBurst2 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst2 == null) {
        break missingId;
      }

      id = R.id.star_burst3;
      StarBurstRemixView starBurst3 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst3 == null) {
        break missingId;
      }

      id = R.id.star_burst4;
      StarBurstRemixView starBurst4 = ViewBindings.findChildViewById(rootView, id);
      if (starBurst4 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View is accepted as root here.
      return new SlotsWinAnimationBigBinding(rootView, background, balloonShow, burst, bigSign, starShower, starBurst1, starBurst2, starBurst3, starBurst4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
