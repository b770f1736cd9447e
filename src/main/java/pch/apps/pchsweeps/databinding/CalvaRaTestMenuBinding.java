/*
 * Binds the grand_prize_test_menu layout: an autocomplete search field and four buttons under a
 * ConstraintLayout root. Both inflate overloads create the layout unattached and then call bind.
 * bind looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws naming the first id it did not find. All fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * The four Button parameters sit next to each other, so an argument passed out of place still
   * compiles and lands in the wrong field; bind passes them in first-to-fourth order.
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

  @NonNull
  public static CalvaRaTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes have no container to resolve
    // against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalvaRaTestMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the parent build the root's layout params while
    // attachment stays under the check below.
    View root = inflater.inflate(R.layout.grand_prize_test_menu, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so that combination needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalvaRaTestMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first miss stops the walk, so ids after it are never
      // checked.
      id = R.id.search_input;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-id error.
      return new CalvaRaTestMenuBinding((ConstraintLayout) rootView, searchInput, firstButton, secondButton, thirdButton, fourthButton);
    }
    // id holds the id whose lookup returned null. For example, with second_button absent the
    // message ends with its full resource name, such as "pch.apps.pchsweeps:id/second_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
