/*
 * Binds fragment_drop_down: a FrameLayout root holding a CalvaRaBarWrapperView bar, two
 * FrameLayouts for content and drop-down content, a divider, an ObservableScrollView and a bottom
 * panel. inflate builds the tree and bind resolves the six children by id. bind throws with the
 * first missing id's name, so no field of a returned binding is null.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView;

public final class FragmentDropDownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found at calva_ra_bar; its type must be CalvaRaBarWrapperView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CalvaRaBarWrapperView calvaRaBar;

  /**
   * contentFrame and dropDownFrame are both FrameLayout, so the compiler cannot catch them being
   * swapped in the constructor.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout dropDownFrame;

  /**
   * Typed as a plain View, so only generic View properties apply without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Uses the library's ObservableScrollView type, so the view at observable_scroll_view must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ObservableScrollView observableScrollView;

  @NonNull
  public final LinearLayout bottomPanel;

  public FragmentDropDownBinding(@NonNull final FrameLayout rootView,
      @NonNull final CalvaRaBarWrapperView calvaRaBar,
      @NonNull final FrameLayout contentFrame, @NonNull final FrameLayout dropDownFrame,
      @NonNull final View dividerView, @NonNull final ObservableScrollView observableScrollView,
      @NonNull final LinearLayout bottomPanel) {
    this.rootView = rootView;
    this.calvaRaBar = calvaRaBar;
    this.contentFrame = contentFrame;
    this.dropDownFrame = dropDownFrame;
    this.dividerView = dividerView;
    this.observableScrollView = observableScrollView;
    this.bottomPanel = bottomPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachment waits for the check below.
    View root = inflater.inflate(R.layout.fragment_drop_down, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bar is checked first, so a layout missing it reports calva_ra_bar whatever else is
      // absent.
      id = R.id.calva_ra_bar;
      CalvaRaBarWrapperView calvaRaBar = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drop_down_frame;
      FrameLayout dropDownFrame = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFrame == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.observable_scroll_view;
      ObservableScrollView observableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (observableScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root throws ClassCastException after all
      // six lookups succeed.
      return new FragmentDropDownBinding((FrameLayout) rootView, calvaRaBar, contentFrame, dropDownFrame, dividerView, observableScrollView, bottomPanel);
    }
    // id is the first id that returned null, such as content_frame when the bar was found but the
    // content frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
