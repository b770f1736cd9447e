package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView;

/**
 * Holds the drop-down layout views, with a FrameLayout as the root. Three FrameLayouts are passed
 * next to each other: rootView, contentFrame and dropDownFrame.
 */
public final class FragmentDropDownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CalvaRaBarWrapperView calvaRaBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout dropDownFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ObservableScrollView observableScrollView;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * contentFrame and dropDownFrame have the same type, so their order must match the declared
   * parameters.
   */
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
}
