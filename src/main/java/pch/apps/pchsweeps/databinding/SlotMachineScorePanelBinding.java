/*
 * Gathers thirteen views of the slot_machine_score_panel layout into final fields b through m plus
 * spinButtonCircles; the binding's root is whatever view is passed to bind. inflate requires a
 * parent, inflates the layout straight into it, and binds on that parent, so the panel's views are
 * found among the parent's descendants. bind resolves the IDs in a fixed order, from spin_glow to
 * spin_button_circles, and throws naming the first one it cannot find.
 */
package pch.apps.pchsweeps.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout slot_machine_score_panel.
 */
public final class SlotMachineScorePanelBinding implements ViewBinding {
  /**
   * Stored as a plain View without a cast, so when inflate builds the binding, this is the parent
   * it was given.
   */
  @NonNull
  public final View rootView;

  /**
   * bind fills the one-letter fields in alphabetical order from its successive lookups, so b takes
   * the view found under spin_glow and m the view found under help_button.
   */
  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  /**
   * d, k and l are the TextViews, taken from score_text, spins_left_text and spins_left_out_text;
   * the other one-letter fields are ImageViews.
   */
  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final ImageView m;

  /**
   * Looked up last, after help_button, and passed to the constructor as its final argument.
   */
  @NonNull
  public final FrameLayout spinButtonCircles;

  /**
   * The argument order must match bind's call: the twelve one-letter views in alphabetical order,
   * then spinButtonCircles. Swapping two arguments of the same type would still compile but would
   * put views in the wrong fields.
   */
  public SlotMachineScorePanelBinding(@NonNull View rootView,
      @NonNull ImageView b,
      @NonNull ImageView c,
      @NonNull TextView d,
      @NonNull ImageView e,
      @NonNull ImageView f,
      @NonNull ImageView g,
      @NonNull ImageView h,
      @NonNull ImageView i,
      @NonNull ImageView j,
      @NonNull TextView k,
      @NonNull TextView l,
      @NonNull ImageView m, @NonNull FrameLayout spinButtonCircles) {
    // Assigning spinButtonCircles first does not change the result, since each final field is set
    // exactly once in this constructor.
    this.spinButtonCircles = spinButtonCircles;
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because the layout's views are inflated directly into it and the binding
   * is built over it.
   */
  @NonNull
  public static SlotMachineScorePanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the returned view is not
    // kept.
    inflater.inflate(R.layout.slot_machine_score_panel, parent);
    // Binds on parent because the panel's views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static SlotMachineScorePanelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to the ID that failed, and IDs
    // later in the list are never checked.
    missingId: {
      id = R.id.spin_glow;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.spin_blur;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // score_text must be a TextView; a view of another class under that ID fails the cast on
      // assignment, not with the missing-view error.
      id = R.id.score_text;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.how_to_play_button;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.paylines_button;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.paytables_button;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.sound_button;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.spin_button;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.spin_icon;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.spins_left_text;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.spins_left_out_text;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.spin_button_circles;
      FrameLayout spinButtonCircles = ViewBindings.findChildViewById(rootView, id);
      if (spinButtonCircles == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; rootView is passed through
      // uncast, so any View type works as the root.
      return new SlotMachineScorePanelBinding(rootView, b, c, d, e, f, g, h, i, j, k, l, m,
          spinButtonCircles);
    }
    // For example, if every ID except help_button resolves, id is R.id.help_button at the break
    // and the message ends with pch.apps.pchsweeps:id/help_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
