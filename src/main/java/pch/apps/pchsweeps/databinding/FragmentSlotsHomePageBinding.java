/*
 * Binds fragment_slots_home_page: a RelativeLayout root holding a scroll view and a form section.
 * During bind the form section is wrapped in its own FormSlotHomePageBinding, so the outer binding
 * exposes a nested binding rather than the raw view. Lookups run in a fixed order and the first
 * missing id aborts with that id's name.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSlotsHomePageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the view at form_slot_home_page, not a View.
   */
  @NonNull
  public final FormSlotHomePageBinding formSlotHomePage;

  @NonNull
  public final ScrollView scrollView;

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

  @NonNull
  public static FragmentSlotsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlotsHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slots_home_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlotsHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.form_slot_home_page;
      // Found as a plain View, because only the nested bind below needs its concrete type.
      View formSlotHomePage_ = ViewBindings.findChildViewById(rootView, id);
      if (formSlotHomePage_ == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before scroll_view is
      // looked up.
      FormSlotHomePageBinding formSlotHomePage = FormSlotHomePageBinding.bind(formSlotHomePage_);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentSlotsHomePageBinding((RelativeLayout) rootView, formSlotHomePage, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
