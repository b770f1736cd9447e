/*
 * Exposes the six views of the slot_machine_pause_screen_tournament_end_layer layout under a
 * RelativeLayout root: a balloon view, a title and a subtitle text, an image, an anchored
 * radiation view and a star shower. bind walks the ids in declaration order and stops at the first
 * absent one. The constructor only stores what bind found, and both inflate overloads end in bind.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;
import pch.apps.pchsweeps.ui.animations.widgets.common.StarShower;

public final class SlotMachinePauseScreenTournamentEndLayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BalloonShowView balloons;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Bound from R.id.multiplier_seal, so the field name does not match its id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final AnchoredRadiationView radiation;

  /**
   * Bound from R.id.starShower, the only camelCase id among this layout's lookups.
   */
  @NonNull
  public final StarShower stars;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachinePauseScreenTournamentEndLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams. A caller
    // that adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachinePauseScreenTournamentEndLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it only supplies LayoutParams here. The view is attached below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.slot_machine_pause_screen_tournament_end_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachinePauseScreenTournamentEndLayerBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order. If both title and radiation were absent, id would
    // still hold R.id.title when the block is left, because the first break ends the search.
    missingId: {
      id = R.id.balloons;
      BalloonShowView balloons = ViewBindings.findChildViewById(rootView, id);
      if (balloons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.multiplier_seal;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radiation;
      AnchoredRadiationView radiation = ViewBindings.findChildViewById(rootView, id);
      if (radiation == null) {
        break missingId;
      }

      id = R.id.starShower;
      StarShower stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, so no field of the binding is null.
      // The cast fails if the root is not a RelativeLayout.
      return new SlotMachinePauseScreenTournamentEndLayerBinding((RelativeLayout) rootView, balloons, title, subtitle, image, radiation, stars);
    }
    // Converts the numeric id back to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
