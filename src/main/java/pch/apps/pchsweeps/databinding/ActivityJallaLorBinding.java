package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Binding for the secret spot screen with twenty-one buttons, a spinner, a checkbox and two texts.
 */
public final class ActivityJallaLorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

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

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Buttons are ordered by name as strings, so 1, 10 to 19, 2, 20, 21, then 3 to 9; passing them
   * in numeric order silently swaps them. The checkbox comes after the spinner here, not first as
   * in the fields.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
