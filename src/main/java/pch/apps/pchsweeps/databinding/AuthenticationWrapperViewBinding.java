package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.authentication.PchAppCompatButton;
import pch.apps.pchsweeps.ui.authentication.SignInView;

/**
 * View holder for the authentication wrapper: two buttons, two guidelines, a header, a scroll view
 * and the sign-in view.
 */
public final class AuthenticationWrapperViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchAppCompatButton firstButton;

  @NonNull
  public final PchAppCompatButton secondButton;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignInView signInView;

  /**
   * Same-type pairs of buttons and guidelines depend on argument order only; swapping either pair
   * compiles and rebinds silently.
   */
  public AuthenticationWrapperViewBinding(@NonNull View rootView,
      @NonNull PchAppCompatButton firstButton, @NonNull PchAppCompatButton secondButton,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull HeaderView header, @NonNull ScrollView scrollView,
      @NonNull SignInView signInView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.header = header;
    this.scrollView = scrollView;
    this.signInView = signInView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the plain View root as given.
    return rootView;
  }
}
