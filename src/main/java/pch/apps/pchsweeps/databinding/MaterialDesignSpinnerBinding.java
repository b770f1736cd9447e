package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a spinner with its label and the layout that contains them.
 */
public final class MaterialDesignSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * The spinner is the second parameter though it is declared last among the fields, so callers
   * must follow this parameter order.
   */
  public MaterialDesignSpinnerBinding(@NonNull View rootView, @NonNull AppCompatSpinner spinner,
      @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
