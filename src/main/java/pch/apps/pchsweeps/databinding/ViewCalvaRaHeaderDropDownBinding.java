package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both rootView and dropDownLayout are RelativeLayout, so they are separate fields that can hold
 * different views.
 */
public final class ViewCalvaRaHeaderDropDownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dropDownLayout;

  @NonNull
  public final TextView dropDownText;

  /**
   * rootView and dropDownLayout have the same type; passing them in the wrong order compiles.
   */
  public ViewCalvaRaHeaderDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dropDownLayout, @NonNull TextView dropDownText) {
    this.rootView = rootView;
    this.dropDownLayout = dropDownLayout;
    this.dropDownText = dropDownText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
