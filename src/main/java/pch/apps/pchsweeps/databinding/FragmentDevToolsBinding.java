/*
 * Binds the fragment_dev_tools layout: a ScrollView root holding a search field, twenty-six
 * AnimatedButton actions and one checkbox. inflate creates the tree and passes it to bind. bind
 * resolves every id in declaration order and builds the binding only when all twenty-eight
 * children are present; otherwise it throws with the first missing id. The numbered buttons are
 * separate fields, not an array, so code that handles them as a range must name each one.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class FragmentDevToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Uses the same id name, search_input, as CalvaRaTestMenuBinding, but each binding resolves it
   * only within its own root.
   */
  @NonNull
  public final AutoCompleteTextView searchInput;

  /**
   * The two-digit suffix follows the resource id, so actionButton01 comes from action_button01;
   * the numbers run from 01 to 26 with none skipped.
   */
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

  /**
   * debugCheckBox sits between actionButton24 and actionButton25 in field, parameter and lookup
   * order alike.
   */
  @NonNull
  public final CheckBox debugCheckBox;

  @NonNull
  public final AnimatedButton actionButton25;

  @NonNull
  public final AnimatedButton actionButton26;

  /**
   * With the AnimatedButton parameters side by side, a shifted argument compiles and binds a
   * button to the wrong field. bind passes them in numeric order, with the checkbox after the
   * twenty-fourth.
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

  @NonNull
  public static FragmentDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built unattached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; whether the view is attached is decided by the next
    // check.
    View root = inflater.inflate(R.layout.fragment_dev_tools, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // searchInput is tried first, so a layout missing it reports search_input even if buttons
      // are missing too.
      id = R.id.search_input;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Each button step sets id before its lookup, so a failure names exactly that button's id.
      id = R.id.action_button01;
      AnimatedButton actionButton01 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton01 == null) {
        break missingId;
      }

      id = R.id.action_button02;
      AnimatedButton actionButton02 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton02 == null) {
        break missingId;
      }

      id = R.id.action_button03;
      AnimatedButton actionButton03 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton03 == null) {
        break missingId;
      }

      id = R.id.action_button04;
      AnimatedButton actionButton04 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton04 == null) {
        break missingId;
      }

      id = R.id.action_button05;
      AnimatedButton actionButton05 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton05 == null) {
        break missingId;
      }

      id = R.id.action_button06;
      AnimatedButton actionButton06 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton06 == null) {
        break missingId;
      }

      id = R.id.action_button07;
      AnimatedButton actionButton07 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton07 == null) {
        break missingId;
      }

      id = R.id.action_button08;
      AnimatedButton actionButton08 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton08 == null) {
        break missingId;
      }

      id = R.id.action_button09;
      AnimatedButton actionButton09 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton09 == null) {
        break missingId;
      }

      id = R.id.action_button10;
      AnimatedButton actionButton10 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton10 == null) {
        break missingId;
      }

      id = R.id.action_button11;
      AnimatedButton actionButton11 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton11 == null) {
        break missingId;
      }

      id = R.id.action_button12;
      AnimatedButton actionButton12 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton12 == null) {
        break missingId;
      }

      id = R.id.action_button13;
      AnimatedButton actionButton13 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton13 == null) {
        break missingId;
      }

      id = R.id.action_button14;
      AnimatedButton actionButton14 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton14 == null) {
        break missingId;
      }

      id = R.id.action_button15;
      AnimatedButton actionButton15 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton15 == null) {
        break missingId;
      }

      id = R.id.action_button16;
      AnimatedButton actionButton16 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton16 == null) {
        break missingId;
      }

      id = R.id.action_button17;
      AnimatedButton actionButton17 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton17 == null) {
        break missingId;
      }

      id = R.id.action_button18;
      AnimatedButton actionButton18 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton18 == null) {
        break missingId;
      }

      id = R.id.action_button19;
      AnimatedButton actionButton19 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton19 == null) {
        break missingId;
      }

      id = R.id.action_button20;
      AnimatedButton actionButton20 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton20 == null) {
        break missingId;
      }

      id = R.id.action_button21;
      AnimatedButton actionButton21 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton21 == null) {
        break missingId;
      }

      id = R.id.action_button22;
      AnimatedButton actionButton22 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton22 == null) {
        break missingId;
      }

      id = R.id.action_button23;
      AnimatedButton actionButton23 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton23 == null) {
        break missingId;
      }

      // actionButton24 is the last button before the checkbox in the walk; the checkbox is checked
      // next, followed by 25 and 26.
      id = R.id.action_button24;
      AnimatedButton actionButton24 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton24 == null) {
        break missingId;
      }

      // Checked right after actionButton24, so a layout lacking both the checkbox and
      // actionButton25 reports debug_check_box.
      id = R.id.debug_check_box;
      CheckBox debugCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (debugCheckBox == null) {
        break missingId;
      }

      id = R.id.action_button25;
      AnimatedButton actionButton25 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton25 == null) {
        break missingId;
      }

      // Final lookup; passing it means all twenty-eight children exist.
      id = R.id.action_button26;
      AnimatedButton actionButton26 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton26 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ScrollView, even though every
      // child was found.
      return new FragmentDevToolsBinding((ScrollView) rootView, searchInput, actionButton01, actionButton02, actionButton03, actionButton04, actionButton05, actionButton06, actionButton07, actionButton08, actionButton09, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14, actionButton15, actionButton16, actionButton17, actionButton18, actionButton19, actionButton20, actionButton21, actionButton22, actionButton23, actionButton24, debugCheckBox, actionButton25, actionButton26);
    }
    // For example, if action_button13 is missing while 01 through 12 exist, id was last set to
    // action_button13 and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
