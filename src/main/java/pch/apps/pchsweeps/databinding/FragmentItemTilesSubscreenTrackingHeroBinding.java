package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.tiles_subscreen.AnimatedBlackMask;
import pch.apps.pchsweeps.ui.tiles_subscreen.SubscreenProgressView;

/**
 * View binding for layout fragment_item_tiles_subscreen_tracking_hero.
 */
public final class FragmentItemTilesSubscreenTrackingHeroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SubscreenProgressView progressView;

  @NonNull
  public final AnimatedBlackMask blackMask;

  public FragmentItemTilesSubscreenTrackingHeroBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscreenProgressView progressView,
      @NonNull AnimatedBlackMask blackMask) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.blackMask = blackMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTilesSubscreenTrackingHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTilesSubscreenTrackingHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_tiles_subscreen_tracking_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTilesSubscreenTrackingHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_view;
      SubscreenProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.black_mask;
      AnimatedBlackMask blackMask = ViewBindings.findChildViewById(rootView, id);
      if (blackMask == null) {
        break missingId;
      }

      return new FragmentItemTilesSubscreenTrackingHeroBinding((RelativeLayout) rootView, progressView, blackMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
