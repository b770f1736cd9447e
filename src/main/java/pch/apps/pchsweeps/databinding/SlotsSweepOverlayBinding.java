/*
 * Binds the sweep overlay layout: a background image, seven Bill views, six BaseGlowingTextViews
 * and three plain TextViews under a RelativeLayout root. Inflation always produces a standalone
 * root first and only then, if asked, adds it to the parent, so the binding's root is the layout's
 * own RelativeLayout rather than the parent. bind walks seventeen child IDs in a fixed order,
 * stops at the first one it cannot find and reports it by resource name, and casts the root only
 * after every child is found.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker.Bill;

public final class SlotsSweepOverlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    /**
     * bill1 to bill7 are seven separate Bill views with IDs bill1 through bill7; each must be
     * present for bind to succeed.
     */
    @NonNull
    public final Bill bill1;

    @NonNull
    public final Bill bill2;

    @NonNull
    public final Bill bill3;

    @NonNull
    public final Bill bill4;

    @NonNull
    public final Bill bill5;

    @NonNull
    public final Bill bill6;

    @NonNull
    public final Bill bill7;

    /**
     * The glowing texts come in pairs, each pair followed by a plain TextView: glowText1 and
     * glowText2 before text1, glowText3 and glowText4 before text2, glowText5 and glowText6 before
     * text3; the constructor and bind keep this same order.
     */
    @NonNull
    public final BaseGlowingTextView glowText1;

    @NonNull
    public final BaseGlowingTextView glowText2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final BaseGlowingTextView glowText3;

    @NonNull
    public final BaseGlowingTextView glowText4;

    @NonNull
    public final TextView text2;

    @NonNull
    public final BaseGlowingTextView glowText5;

    @NonNull
    public final BaseGlowingTextView glowText6;

    @NonNull
    public final TextView text3;

    /**
     * The constructor stores the references as given in field order; bind is the path that checks
     * each one exists before calling it.
     */
    public SlotsSweepOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView background, @NonNull Bill bill1, @NonNull Bill bill2,
            @NonNull Bill bill3, @NonNull Bill bill4, @NonNull Bill bill5, @NonNull Bill bill6,
            @NonNull Bill bill7, @NonNull BaseGlowingTextView glowText1,
            @NonNull BaseGlowingTextView glowText2, @NonNull TextView text1,
            @NonNull BaseGlowingTextView glowText3, @NonNull BaseGlowingTextView glowText4,
            @NonNull TextView text2, @NonNull BaseGlowingTextView glowText5,
            @NonNull BaseGlowingTextView glowText6, @NonNull TextView text3) {
        this.rootView = rootView;
        this.background = background;
        this.bill1 = bill1;
        this.bill2 = bill2;
        this.bill3 = bill3;
        this.bill4 = bill4;
        this.bill5 = bill5;
        this.bill6 = bill6;
        this.bill7 = bill7;
        this.glowText1 = glowText1;
        this.glowText2 = glowText2;
        this.text1 = text1;
        this.glowText3 = glowText3;
        this.glowText4 = glowText4;
        this.text2 = text2;
        this.glowText5 = glowText5;
        this.glowText6 = glowText6;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsSweepOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached overlay whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsSweepOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while keeping the new RelativeLayout detached, so it can be bound as its own root.
    View root = inflater.inflate(R.layout.slots_sweep_overlay, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a later lookup failure still leaves the root added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsSweepOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the most recent ID tried; with background and bill1 to bill6 found but
      // bill7 absent, control leaves the block with id equal to R.id.bill7 and the exception names
      // that resource.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bill1;
      Bill bill1 = ViewBindings.findChildViewById(rootView, id);
      if (bill1 == null) {
        break missingId;
      }

      id = R.id.bill2;
      Bill bill2 = ViewBindings.findChildViewById(rootView, id);
      if (bill2 == null) {
        break missingId;
      }

      id = R.id.bill3;
      Bill bill3 = ViewBindings.findChildViewById(rootView, id);
      if (bill3 == null) {
        break missingId;
      }

      id = R.id.bill4;
      Bill bill4 = ViewBindings.findChildViewById(rootView, id);
      if (bill4 == null) {
        break missingId;
      }

      id = R.id.bill5;
      Bill bill5 = ViewBindings.findChildViewById(rootView, id);
      if (bill5 == null) {
        break missingId;
      }

      id = R.id.bill6;
      Bill bill6 = ViewBindings.findChildViewById(rootView, id);
      if (bill6 == null) {
        break missingId;
      }

      id = R.id.bill7;
      Bill bill7 = ViewBindings.findChildViewById(rootView, id);
      if (bill7 == null) {
        break missingId;
      }

      id = R.id.glow_text1;
      BaseGlowingTextView glowText1 = ViewBindings.findChildViewById(rootView, id);
      if (glowText1 == null) {
        break missingId;
      }

      id = R.id.glow_text2;
      BaseGlowingTextView glowText2 = ViewBindings.findChildViewById(rootView, id);
      if (glowText2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.glow_text3;
      BaseGlowingTextView glowText3 = ViewBindings.findChildViewById(rootView, id);
      if (glowText3 == null) {
        break missingId;
      }

      id = R.id.glow_text4;
      BaseGlowingTextView glowText4 = ViewBindings.findChildViewById(rootView, id);
      if (glowText4 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.glow_text5;
      BaseGlowingTextView glowText5 = ViewBindings.findChildViewById(rootView, id);
      if (glowText5 == null) {
        break missingId;
      }

      id = R.id.glow_text6;
      BaseGlowingTextView glowText6 = ViewBindings.findChildViewById(rootView, id);
      if (glowText6 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another type;
      // the argument order here must match the constructor's parameter order.
      return new SlotsSweepOverlayBinding((RelativeLayout) rootView, background, bill1, bill2, bill3, bill4, bill5, bill6, bill7, glowText1, glowText2, text1, glowText3, glowText4, text2, glowText5, glowText6, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
