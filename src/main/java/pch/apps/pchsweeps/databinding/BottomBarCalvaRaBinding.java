/*
 * Inflates or wraps the grand-prize bottom bar layout (bottom_bar_grand_prize) and resolves its
 * typed child views in one pass. Both inflate overloads end in bind. bind looks up each child id
 * in a fixed order and stops at the first one it cannot find. It turns that resource id into a
 * readable name for the thrown exception. The returned holder is immutable, so a caller can keep
 * it for the life of the view tree instead of searching again.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.FlipperView;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.ProgressBarView;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.button.ButtonView;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.button.WaveView;
import pch.apps.pchsweeps.ui.common.ticket.TicketView;

/**
 * Holds direct references to the grand-prize bottom bar's views so callers reach them without
 * repeated lookups. Every field is final and annotated non-null, so a holder always carries all
 * fifteen views once built.
 */
public final class BottomBarCalvaRaBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to RelativeLayout. bind throws ClassCastException
   * before construction if the layout's root is any other type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final WaveView wave;

  @NonNull
  public final FlipperView flipper;

  @NonNull
  public final ClockCountdown clockCountdown;

  @NonNull
  public final RelativeLayout bonusContainer;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TicketView ticket;

  @NonNull
  public final TypefacedTextView label;

  @NonNull
  public final View highlightView;

  /**
   * The button into the slots; gone until the dashboard opens the slots.
   */
  @NonNull
  public final View slotsButton;

  /**
   * Stores each argument unchanged, with no runtime null checks. bind calls it only after every
   * lookup has succeeded.
   */
  public BottomBarCalvaRaBinding(@NonNull RelativeLayout rootView, @NonNull ButtonView button,
      @NonNull WaveView wave, @NonNull FlipperView flipper, @NonNull ClockCountdown clockCountdown,
      @NonNull RelativeLayout bonusContainer, @NonNull ImageView prizeImage,
      @NonNull LinearLayout infoLayout, @NonNull ProgressBarView progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout frame,
      @NonNull TicketView ticket, @NonNull TypefacedTextView label, @NonNull View highlightView,
      @NonNull View slotsButton) {
    this.rootView = rootView;
    this.button = button;
    this.wave = wave;
    this.flipper = flipper;
    this.clockCountdown = clockCountdown;
    this.bonusContainer = bonusContainer;
    this.prizeImage = prizeImage;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.ticket = ticket;
    this.label = label;
    this.highlightView = highlightView;
    this.slotsButton = slotsButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root captured at construction: either the view that inflate created or the one
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static BottomBarCalvaRaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root's layout_ attributes get no
    // parent to generate LayoutParams from, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarCalvaRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent but never attaches here. When parent is given, it only supplies
    // layout params for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.bottom_bar_grand_prize, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarCalvaRaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id first, so a break leaves id holding the first view
    // that was not found, and the lines after the block report it. Reaching the return inside
    // means every lookup succeeded.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if rootView is not a ViewGroup. Its generic result is cast to ButtonView on assignment, so
      // a view of another class under this id throws ClassCastException instead of breaking out.
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.wave;
      WaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.flipper;
      FlipperView flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.clock_countdown;
      ClockCountdown clockCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clockCountdown == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      RelativeLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ticket;
      TicketView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.label;
      TypefacedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.highlight_view;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      // The field is slotsButton, but the id looked up is btn_slot_machine. A rename in the layout
      // must change this constant, not the field name.
      id = R.id.btn_slot_machine;
      View slotsButton = ViewBindings.findChildViewById(rootView, id);
      if (slotsButton == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after every lookup passes, so a missing child is
      // reported before a wrong root type.
      return new BottomBarCalvaRaBinding((RelativeLayout) rootView, button, wave, flipper, clockCountdown, bonusContainer, prizeImage, infoLayout, progressBar, contentLayout, frame, ticket, label, highlightView, slotsButton);
    }
    // Only reached through a break. getResourceName turns the int id into a package:type/entry
    // string; for example, a missing wave gives a name ending in :id/wave.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers get no compile-time prompt to handle it. The
    // message carries the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
