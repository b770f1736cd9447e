package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.authentication.PchAppCompatButton;
import pch.apps.pchsweeps.ui.authentication.SignInView;

/**
 * Views of the authentication_wrapper_view layout, held against the parent they were inflated into
 * rather than a root of their own.
 */
public final class AuthenticationWrapperViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PchAppCompatButton firstButton;

  @NonNull
  public final PchAppCompatButton secondButton;

  /**
   * Both guidelines are bound as required views, so bind fails if either first_guideline or
   * second_guideline is missing, even though guidelines are only positioning aids.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * This is the ui.authentication HeaderView, the same class the registration forms bind, not the
   * ui.HeaderView of the animation screens.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignInView signInView;

  /**
   * firstButton and secondButton, and the two guidelines, share types and are passed by position,
   * so their order here and at the call in bind must match.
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
    return rootView;
  }

  @NonNull
  public static AuthenticationWrapperViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java does not enforce @NonNull, so this check makes a null parent fail at once with the
    // message "parent" instead of failing later in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the layout's views to parent, so parent now holds
    // them and is what bind searches.
    inflater.inflate(R.layout.authentication_wrapper_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AuthenticationWrapperViewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from first_button to sign_in_view; the first absent id is the one named,
    // e.g. first_guideline is reported ahead of header if both are missing.
    missingId: {
      id = R.id.first_button;
      PchAppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      PchAppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_view;
      SignInView signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type can be the root of this binding.
      return new AuthenticationWrapperViewBinding(rootView, firstButton, secondButton, firstGuideline, secondGuideline, header, scrollView, signInView);
    }
    // The missing id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
