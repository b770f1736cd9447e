/*
 * Binds the bottom-bar button layout by inflating it straight into a caller-supplied parent and
 * then treating that parent as the root. Nine guideline ids are checked for presence only. Eight
 * views are then looked up and stored as final fields: six ImageViews and two GradientTextViews.
 * Because inflate passes the parent both as the inflation target and as the bind root, the
 * binding's root is the parent container itself, and getRoot returns that container.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.view.GradientTextView;

/**
 * View binding for layout bottom_bar_grand_prize_button.
 */
public final class BottomBarCalvaRaButtonBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because bind may receive the parent container passed
   * to inflate; no cast is made on it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageViewCalvaRaBox;

  @NonNull
  public final ImageView imageViewCalvaRaGlowing;

  @NonNull
  public final ImageView ivBottomBarButtonCalvaRaLock;

  @NonNull
  public final ImageView ivBottomBarButtonCalvaRaPulse;

  @NonNull
  public final GradientTextView textBloomSpins;

  @NonNull
  public final GradientTextView textCalvaRaSpins;

  @NonNull
  public final ImageView wave1;

  @NonNull
  public final ImageView wave2;

  public BottomBarCalvaRaButtonBinding(@NonNull View rootView,
      @NonNull ImageView imageViewCalvaRaBox,
      @NonNull ImageView imageViewCalvaRaGlowing,
      @NonNull ImageView ivBottomBarButtonCalvaRaLock,
      @NonNull ImageView ivBottomBarButtonCalvaRaPulse,
      @NonNull GradientTextView textBloomSpins,
      @NonNull GradientTextView textCalvaRaSpins,
      @NonNull ImageView wave1,
      @NonNull ImageView wave2) {
    this.rootView = rootView;
    this.imageViewCalvaRaBox = imageViewCalvaRaBox;
    this.imageViewCalvaRaGlowing = imageViewCalvaRaGlowing;
    this.ivBottomBarButtonCalvaRaLock = ivBottomBarButtonCalvaRaLock;
    this.ivBottomBarButtonCalvaRaPulse = ivBottomBarButtonCalvaRaPulse;
    this.textBloomSpins = textBloomSpins;
    this.textCalvaRaSpins = textCalvaRaSpins;
    this.wave1 = wave1;
    this.wave2 = wave2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarCalvaRaButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here, with
    // the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored and parent itself is bound, so the lookups below search everything under parent.
    inflater.inflate(R.layout.bottom_bar_grand_prize_button, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBarCalvaRaButtonBinding bind(@NonNull View rootView) {
    int id;
    // The guideline checks come first. If any guideline id is missing, it is reported before any
    // of the kept views is looked up.
    missingId: {
      // Required view that the binding does not keep
      id = R.id.guideline56;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline57;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline58;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline59;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline60;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline61;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline62;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline63;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.guideline64;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // From here each found view is kept. The declared type on the left fixes the cast of
      // findChildViewById's generic result, so a view of a different class under that id throws
      // ClassCastException here instead of being treated as missing.
      id = R.id.imageView_grand_prize_box;
      ImageView imageViewCalvaRaBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalvaRaBox == null) {
        break missingId;
      }

      id = R.id.imageView_grand_prize_glowing;
      ImageView imageViewCalvaRaGlowing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalvaRaGlowing == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bar_button_grand_prize_lock;
      ImageView ivBottomBarButtonCalvaRaLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarButtonCalvaRaLock == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bar_button_grand_prize_pulse;
      ImageView ivBottomBarButtonCalvaRaPulse = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarButtonCalvaRaPulse == null) {
        break missingId;
      }

      id = R.id.text_bottom_bar_button_grand_prize_bloom_spins;
      GradientTextView textBloomSpins = ViewBindings.findChildViewById(rootView, id);
      if (textBloomSpins == null) {
        break missingId;
      }

      id = R.id.text_bottom_bar_button_grand_prize_grand_prize_spins;
      GradientTextView textCalvaRaSpins = ViewBindings.findChildViewById(rootView, id);
      if (textCalvaRaSpins == null) {
        break missingId;
      }

      id = R.id.wave1;
      ImageView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave2;
      ImageView wave2 = ViewBindings.findChildViewById(rootView, id);
      if (wave2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded: nine guidelines and eight kept
      // views. The root passed on is the same view the lookups searched.
      return new BottomBarCalvaRaButtonBinding(rootView, imageViewCalvaRaBox, imageViewCalvaRaGlowing, ivBottomBarButtonCalvaRaLock, ivBottomBarButtonCalvaRaPulse, textBloomSpins, textCalvaRaSpins, wave1, wave2);
    }
    // Example: with guideline56 through guideline58 present and guideline59 absent, id holds
    // R.id.guideline59 at the break. Its resource name is what appears after the fixed prefix in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
