/*
 * Wraps the partial_slots_machine_buttons layout: a LinearLayout root, an HSlideButtonView and a
 * home LinearLayout. bind takes a LinearLayout directly and requires three children, but keeps
 * only two. inflate casts the inflated root to LinearLayout before calling bind, and attaches it
 * only on request. A missing child throws a NullPointerException naming its ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSlideButtonView;

public final class PartialSlotsMachineButtonsBinding implements ViewBinding {
  /**
   * Declared as View even though the constructor and bind only ever supply a LinearLayout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final HSlideButtonView slideButton;

  /**
   * slideButton is passed before homeLayout, the reverse of the field declaration order.
   */
  public PartialSlotsMachineButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull HSlideButtonView slideButton, @NonNull LinearLayout homeLayout) {
    this.rootView = rootView;
    this.slideButton = slideButton;
    this.homeLayout = homeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Because the parameter is a LinearLayout, callers must cast first, as inflate does.
   */
  @NonNull
  public static PartialSlotsMachineButtonsBinding bind(@NonNull LinearLayout rootView) {
    int id;
    missingId: {
      // The slide button is stored under the ID btnNext and looked up first, so it is reported
      // first when missing.
      id = R.id.btnNext;
      HSlideButtonView slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      // This ID comes from the app's own R class.
      id = R.id.home;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      // The label must be present but is not kept.
      id = R.id.textView3;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      // No cast is needed here, because rootView is already a LinearLayout.
      return new PartialSlotsMachineButtonsBinding(rootView, slideButton, homeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PartialSlotsMachineButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSlotsMachineButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_slots_machine_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout whose root is not a LinearLayout throws ClassCastException here, before any lookup.
    return bind((LinearLayout) root);
  }
}
