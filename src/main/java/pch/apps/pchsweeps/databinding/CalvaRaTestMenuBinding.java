package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a test menu: a search input and four plain Buttons under a ConstraintLayout root.
 */
public final class CalvaRaTestMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  /**
   * The four Button parameters share a type, so only their position decides which field each one
   * fills. Keep it matching the declared order.
   */
  public CalvaRaTestMenuBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AutoCompleteTextView searchInput, @NonNull final Button firstButton,
      @NonNull final Button secondButton, @NonNull final Button thirdButton,
      @NonNull final Button fourthButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
