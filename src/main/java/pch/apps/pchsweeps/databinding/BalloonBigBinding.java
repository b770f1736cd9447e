package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.RadiationView;

/**
 * View holder for a big balloon: image, radiation view and label inside a RelativeLayout root.
 */
public final class BalloonBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadiationView radiationView;

  @NonNull
  public final TextView label;

  /**
   * Stores the three children unchecked alongside the root.
   */
  public BalloonBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RadiationView radiationView, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.radiationView = radiationView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout root.
    return rootView;
  }
}
