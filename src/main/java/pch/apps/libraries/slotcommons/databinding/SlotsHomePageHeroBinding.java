/*
 * Holds a typed reference to the hero ViewPager under a RelativeLayout root. Both inflate forms
 * build the view separately, optionally add it to a parent, and then bind it. bind throws naming
 * view_pager if that view is missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class SlotsHomePageHeroBinding implements ViewBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout rootView;

    public SlotsHomePageHeroBinding(@NonNull RelativeLayout relativeLayout, @NonNull ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.pager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsHomePageHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.slots_home_page_hero, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      // The pager is taken from the view_pager id, not from a view named pager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SlotsHomePageHeroBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
