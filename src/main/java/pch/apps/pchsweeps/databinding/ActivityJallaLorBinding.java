/*
 * Binds the activity_jalla_lor layout: a LinearLayout root with twenty-one AnimatedButtons, a
 * Spinner, a CheckBox and two TextViews. The one-argument inflate delegates to the three-argument
 * form, which inflates, optionally adds the root to the parent and hands it to bind. bind looks up
 * each child by id, one after another, and constructs the binding only when all twenty-five are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent view.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class ActivityJallaLorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id check_box; it is looked up after the spinner in bind.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Buttons are numbered 1 to 21 and are declared in string order (1, 10 to 19, 2, 20, 21, 3 to
   * 9), not numeric order.
   */
  @NonNull
  public final AnimatedButton jallaLorButton1;

  @NonNull
  public final AnimatedButton jallaLorButton10;

  @NonNull
  public final AnimatedButton jallaLorButton11;

  @NonNull
  public final AnimatedButton jallaLorButton12;

  @NonNull
  public final AnimatedButton jallaLorButton13;

  @NonNull
  public final AnimatedButton jallaLorButton14;

  @NonNull
  public final AnimatedButton jallaLorButton15;

  @NonNull
  public final AnimatedButton jallaLorButton16;

  @NonNull
  public final AnimatedButton jallaLorButton17;

  @NonNull
  public final AnimatedButton jallaLorButton18;

  @NonNull
  public final AnimatedButton jallaLorButton19;

  @NonNull
  public final AnimatedButton jallaLorButton2;

  @NonNull
  public final AnimatedButton jallaLorButton20;

  @NonNull
  public final AnimatedButton jallaLorButton21;

  @NonNull
  public final AnimatedButton jallaLorButton3;

  @NonNull
  public final AnimatedButton jallaLorButton4;

  @NonNull
  public final AnimatedButton jallaLorButton5;

  @NonNull
  public final AnimatedButton jallaLorButton6;

  @NonNull
  public final AnimatedButton jallaLorButton7;

  @NonNull
  public final AnimatedButton jallaLorButton8;

  @NonNull
  public final AnimatedButton jallaLorButton9;

  /**
   * Bound from the view with id spinner.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Bound from the view with id subtitle_text.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from the view with id title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the field order except that spinner comes before checkBox; all must be
   * non-null, and positional mix-ups between buttons compile without error because every button
   * parameter has the same type.
   */
  public ActivityJallaLorBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedButton jallaLorButton1, @NonNull AnimatedButton jallaLorButton10,
      @NonNull AnimatedButton jallaLorButton11, @NonNull AnimatedButton jallaLorButton12,
      @NonNull AnimatedButton jallaLorButton13, @NonNull AnimatedButton jallaLorButton14,
      @NonNull AnimatedButton jallaLorButton15, @NonNull AnimatedButton jallaLorButton16,
      @NonNull AnimatedButton jallaLorButton17, @NonNull AnimatedButton jallaLorButton18,
      @NonNull AnimatedButton jallaLorButton19, @NonNull AnimatedButton jallaLorButton2,
      @NonNull AnimatedButton jallaLorButton20, @NonNull AnimatedButton jallaLorButton21,
      @NonNull AnimatedButton jallaLorButton3, @NonNull AnimatedButton jallaLorButton4,
      @NonNull AnimatedButton jallaLorButton5, @NonNull AnimatedButton jallaLorButton6,
      @NonNull AnimatedButton jallaLorButton7, @NonNull AnimatedButton jallaLorButton8,
      @NonNull AnimatedButton jallaLorButton9, @NonNull Spinner spinner,
      @NonNull CheckBox checkBox, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    // The assignments are independent, so their order does not matter.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.jallaLorButton1 = jallaLorButton1;
    this.jallaLorButton10 = jallaLorButton10;
    this.jallaLorButton11 = jallaLorButton11;
    this.jallaLorButton12 = jallaLorButton12;
    this.jallaLorButton13 = jallaLorButton13;
    this.jallaLorButton14 = jallaLorButton14;
    this.jallaLorButton15 = jallaLorButton15;
    this.jallaLorButton16 = jallaLorButton16;
    this.jallaLorButton17 = jallaLorButton17;
    this.jallaLorButton18 = jallaLorButton18;
    this.jallaLorButton19 = jallaLorButton19;
    this.jallaLorButton2 = jallaLorButton2;
    this.jallaLorButton20 = jallaLorButton20;
    this.jallaLorButton21 = jallaLorButton21;
    this.jallaLorButton3 = jallaLorButton3;
    this.jallaLorButton4 = jallaLorButton4;
    this.jallaLorButton5 = jallaLorButton5;
    this.jallaLorButton6 = jallaLorButton6;
    this.jallaLorButton7 = jallaLorButton7;
    this.jallaLorButton8 = jallaLorButton8;
    this.jallaLorButton9 = jallaLorButton9;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityJallaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJallaLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, inflate would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_jalla_lor, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a custom inflate call, as long as it is a
   * LinearLayout holding every required id.
   */
  @NonNull
  public static ActivityJallaLorBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup breaks out it still names the view that
    // was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with a
    // single break.
    missingId: {
      // Lookups run in string order of the ids, so with both jalla_lor_button2 and
      // jalla_lor_button15 absent, the search stops at button15, which comes earlier, and only
      // that name is reported.
      id = R.id.jalla_lor_button1;
      AnimatedButton jallaLorButton1 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton1 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button10;
      AnimatedButton jallaLorButton10 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton10 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button11;
      AnimatedButton jallaLorButton11 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton11 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button12;
      AnimatedButton jallaLorButton12 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton12 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button13;
      AnimatedButton jallaLorButton13 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton13 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button14;
      AnimatedButton jallaLorButton14 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton14 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button15;
      AnimatedButton jallaLorButton15 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton15 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button16;
      AnimatedButton jallaLorButton16 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton16 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button17;
      AnimatedButton jallaLorButton17 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton17 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button18;
      AnimatedButton jallaLorButton18 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton18 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button19;
      AnimatedButton jallaLorButton19 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton19 == null) {
        break missingId;
      }

      // Button2 is looked up only after buttons 10 through 19 have been found.
      id = R.id.jalla_lor_button2;
      AnimatedButton jallaLorButton2 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton2 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button20;
      AnimatedButton jallaLorButton20 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton20 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button21;
      AnimatedButton jallaLorButton21 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton21 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button3;
      AnimatedButton jallaLorButton3 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton3 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button4;
      AnimatedButton jallaLorButton4 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton4 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button5;
      AnimatedButton jallaLorButton5 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton5 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button6;
      AnimatedButton jallaLorButton6 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton6 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button7;
      AnimatedButton jallaLorButton7 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton7 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button8;
      AnimatedButton jallaLorButton8 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton8 == null) {
        break missingId;
      }

      id = R.id.jalla_lor_button9;
      AnimatedButton jallaLorButton9 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLorButton9 == null) {
        break missingId;
      }

      // The non-button views are checked last: spinner, then check_box, subtitle_text and
      // title_text.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // check_box is looked up after the spinner, so a layout missing both reports spinner.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityJallaLorBinding((LinearLayout) rootView, jallaLorButton1, jallaLorButton10, jallaLorButton11, jallaLorButton12, jallaLorButton13, jallaLorButton14, jallaLorButton15, jallaLorButton16, jallaLorButton17, jallaLorButton18, jallaLorButton19, jallaLorButton2, jallaLorButton20, jallaLorButton21, jallaLorButton3, jallaLorButton4, jallaLorButton5, jallaLorButton6, jallaLorButton7, jallaLorButton8, jallaLorButton9, spinner, checkBox, subtitleText, titleText);
    }
    // getResourceName yields the package, type and entry name of the missing id, giving the full
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of bind, so callers see a failure at bind time
    // rather than a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
