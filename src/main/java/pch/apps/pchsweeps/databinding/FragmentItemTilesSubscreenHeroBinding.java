package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root and the hero image of the tiles subscreen hero item.
 */
public final class FragmentItemTilesSubscreenHeroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView heroImage;

  public FragmentItemTilesSubscreenHeroBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView heroImage) {
    this.rootView = rootView;
    this.heroImage = heroImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
