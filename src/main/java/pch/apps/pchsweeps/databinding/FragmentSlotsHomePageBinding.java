package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * formSlotHomePage is a nested binding, not a view. Its own views are reached through it.
 */
public final class FragmentSlotsHomePageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FormSlotHomePageBinding formSlotHomePage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The nested binding must already be built before it is passed here.
   */
  public FragmentSlotsHomePageBinding(@NonNull final RelativeLayout rootView,
      @NonNull final FormSlotHomePageBinding formSlotHomePage,
      @NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.formSlotHomePage = formSlotHomePage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
