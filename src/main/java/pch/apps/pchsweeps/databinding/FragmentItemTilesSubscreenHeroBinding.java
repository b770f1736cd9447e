/*
 * Binds fragment_item_tiles_subscreen_hero, a RelativeLayout holding one hero image, so callers
 * get the image as a typed non-null field. inflate creates the layout and bind looks up
 * hero_image, throwing with its name if it is absent.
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

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static FragmentItemTilesSubscreenHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTilesSubscreenHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_tiles_subscreen_hero, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTilesSubscreenHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so any missing-id failure names hero_image.
      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new FragmentItemTilesSubscreenHeroBinding((RelativeLayout) rootView, heroImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
