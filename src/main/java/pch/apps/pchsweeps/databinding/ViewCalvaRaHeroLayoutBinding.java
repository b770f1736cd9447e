/*
 * Binds the prize button and the hero pager of the view_grand_prize_hero_layout layout. inflate
 * adds the layout's views into the caller's parent and then binds that parent, so getRoot returns
 * the parent; bind works the same way on any view whose subtree holds both ids.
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

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.HeroViewPager;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.PrizeButton;

public final class ViewCalvaRaHeroLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the parent or bind argument, whatever its class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final PrizeButton prizeButton;

  @NonNull
  public final HeroViewPager heroPager;

  public ViewCalvaRaHeroLayoutBinding(@NonNull View rootView,
      @NonNull PrizeButton prizeButton, @NonNull HeroViewPager heroPager) {
    this.rootView = rootView;
    this.prizeButton = prizeButton;
    this.heroPager = heroPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with message parent; the annotation itself is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_hero_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaHeroLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // prize_button is looked up first, so a layout missing both views is reported as missing
      // prize_button.
      id = R.id.prize_button;
      PrizeButton prizeButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeButton == null) {
        break missingId;
      }

      id = R.id.hero_pager;
      HeroViewPager heroPager = ViewBindings.findChildViewById(rootView, id);
      if (heroPager == null) {
        break missingId;
      }

      return new ViewCalvaRaHeroLayoutBinding(rootView, prizeButton, heroPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
