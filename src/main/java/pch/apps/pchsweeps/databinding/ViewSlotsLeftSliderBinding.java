package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSGameInfoView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSLifeFeedView;

/**
 * The root and sideMenu are both SwipeHorizontalMenuLayout and are stored as separate fields.
 */
public final class ViewSlotsLeftSliderBinding implements ViewBinding {
  @NonNull
  public final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final CalvaRaBarWrapperView calvaRaBarWrapper;

  @NonNull
  public final HSGameInfoView gameInfoView;

  @NonNull
  public final HSLifeFeedView lifeFeedView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeHorizontalMenuLayout sideMenu;

  /**
   * rootView and sideMenu share a type, so their order is not checked by the compiler; the
   * remaining parameters are distinct types.
   */
  public ViewSlotsLeftSliderBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull CalvaRaBarWrapperView calvaRaBarWrapper, @NonNull HSGameInfoView gameInfoView,
      @NonNull HSLifeFeedView lifeFeedView, @NonNull FrameLayout frameLayout,
      @NonNull SwipeHorizontalMenuLayout sideMenu) {
    this.rootView = rootView;
    this.calvaRaBarWrapper = calvaRaBarWrapper;
    this.gameInfoView = gameInfoView;
    this.lifeFeedView = lifeFeedView;
    this.frameLayout = frameLayout;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
