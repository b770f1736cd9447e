package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSlideButtonView;

/**
 * Binding for the tournament end swipe panel. The pager here is a plain ViewPager, and the panel
 * also has a slide button and a label.
 */
public final class SlotMachineTournamentEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HSlideButtonView slideButton;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView label;

  /**
   * The arrows share a type and so do nothing else. Argument order still matters for leftArrow and
   * rightArrow.
   */
  public SlotMachineTournamentEndSwipePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HSlideButtonView slideButton,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow, @NonNull ViewPager pager,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.slideButton = slideButton;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.pager = pager;
    this.label = label;
  }

  /**
   * Returns the root RelativeLayout, which encloses contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
