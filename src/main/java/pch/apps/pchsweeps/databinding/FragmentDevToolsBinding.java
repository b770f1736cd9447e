package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the views of the developer tools screen, with a ScrollView as the root.
 */
public final class FragmentDevToolsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final AnimatedButton actionButton01;

  @NonNull
  public final AnimatedButton actionButton02;

  @NonNull
  public final AnimatedButton actionButton03;

  @NonNull
  public final AnimatedButton actionButton04;

  @NonNull
  public final AnimatedButton actionButton05;

  @NonNull
  public final AnimatedButton actionButton06;

  @NonNull
  public final AnimatedButton actionButton07;

  @NonNull
  public final AnimatedButton actionButton08;

  @NonNull
  public final AnimatedButton actionButton09;

  @NonNull
  public final AnimatedButton actionButton10;

  @NonNull
  public final AnimatedButton actionButton11;

  @NonNull
  public final AnimatedButton actionButton12;

  @NonNull
  public final AnimatedButton actionButton13;

  @NonNull
  public final AnimatedButton actionButton14;

  @NonNull
  public final AnimatedButton actionButton15;

  @NonNull
  public final AnimatedButton actionButton16;

  @NonNull
  public final AnimatedButton actionButton17;

  @NonNull
  public final AnimatedButton actionButton18;

  @NonNull
  public final AnimatedButton actionButton19;

  @NonNull
  public final AnimatedButton actionButton20;

  @NonNull
  public final AnimatedButton actionButton21;

  @NonNull
  public final AnimatedButton actionButton22;

  @NonNull
  public final AnimatedButton actionButton23;

  @NonNull
  public final AnimatedButton actionButton24;

  @NonNull
  public final CheckBox debugCheckBox;

  @NonNull
  public final AnimatedButton actionButton25;

  @NonNull
  public final AnimatedButton actionButton26;

  /**
   * The parameter order does not follow the numbering: debugCheckBox comes between actionButton24
   * and actionButton25. A caller that passes the buttons in numeric order will not compile at that
   * spot, because a CheckBox is expected there.
   */
  public FragmentDevToolsBinding(@NonNull final ScrollView rootView,
      @NonNull final AutoCompleteTextView searchInput,
      @NonNull final AnimatedButton actionButton01,
      @NonNull final AnimatedButton actionButton02,
      @NonNull final AnimatedButton actionButton03,
      @NonNull final AnimatedButton actionButton04,
      @NonNull final AnimatedButton actionButton05,
      @NonNull final AnimatedButton actionButton06,
      @NonNull final AnimatedButton actionButton07,
      @NonNull final AnimatedButton actionButton08,
      @NonNull final AnimatedButton actionButton09,
      @NonNull final AnimatedButton actionButton10,
      @NonNull final AnimatedButton actionButton11,
      @NonNull final AnimatedButton actionButton12,
      @NonNull final AnimatedButton actionButton13,
      @NonNull final AnimatedButton actionButton14,
      @NonNull final AnimatedButton actionButton15,
      @NonNull final AnimatedButton actionButton16,
      @NonNull final AnimatedButton actionButton17,
      @NonNull final AnimatedButton actionButton18,
      @NonNull final AnimatedButton actionButton19,
      @NonNull final AnimatedButton actionButton20,
      @NonNull final AnimatedButton actionButton21,
      @NonNull final AnimatedButton actionButton22,
      @NonNull final AnimatedButton actionButton23,
      @NonNull final AnimatedButton actionButton24,
      @NonNull final CheckBox debugCheckBox,
      @NonNull final AnimatedButton actionButton25,
      @NonNull final AnimatedButton actionButton26) {
    // The twenty-six AnimatedButton parameters share a type. A transposed pair compiles without
    // error and wires each button to the wrong field.
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.actionButton01 = actionButton01;
    this.actionButton02 = actionButton02;
    this.actionButton03 = actionButton03;
    this.actionButton04 = actionButton04;
    this.actionButton05 = actionButton05;
    this.actionButton06 = actionButton06;
    this.actionButton07 = actionButton07;
    this.actionButton08 = actionButton08;
    this.actionButton09 = actionButton09;
    this.actionButton10 = actionButton10;
    this.actionButton11 = actionButton11;
    this.actionButton12 = actionButton12;
    this.actionButton13 = actionButton13;
    this.actionButton14 = actionButton14;
    this.actionButton15 = actionButton15;
    this.actionButton16 = actionButton16;
    this.actionButton17 = actionButton17;
    this.actionButton18 = actionButton18;
    this.actionButton19 = actionButton19;
    this.actionButton20 = actionButton20;
    this.actionButton21 = actionButton21;
    this.actionButton22 = actionButton22;
    this.actionButton23 = actionButton23;
    this.actionButton24 = actionButton24;
    this.debugCheckBox = debugCheckBox;
    this.actionButton25 = actionButton25;
    this.actionButton26 = actionButton26;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
