/*
 * Binds slot_machine_tournament_end_swipe_panel: a RelativeLayout root with a content
 * LinearLayout, an HSlideButtonView, two arrow images, a ViewPager and a label text. bind resolves
 * all six by id in declaration order and builds the binding only when every one is present.
 * Otherwise it reports the first absent id by resource name. Both inflate overloads reach bind
 * after deciding on attachment.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSlideButtonView;

public final class SlotMachineTournamentEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from R.id.slideButton.
   */
  @NonNull
  public final HSlideButtonView slideButton;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Typed as the plain ViewPager, so any subclass methods need a cast by the caller.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView label;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndSwipePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndSwipePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only informs LayoutParams; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_swipe_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndSwipePanelBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order. If contentLayout exists but both arrows are absent, id ends as
    // R.id.left_arrow, because left_arrow is checked before right_arrow.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.slideButton;
      HSlideButtonView slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.label;
      // A TextView lookup at R.id.label; a view of another class at that id throws
      // ClassCastException at the assignment.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a RelativeLayout.
      return new SlotMachineTournamentEndSwipePanelBinding((RelativeLayout) rootView, contentLayout, slideButton, leftArrow, rightArrow, pager, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name lets the message name the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
