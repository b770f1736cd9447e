package pch.apps.pchsweeps.databinding;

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
 * thirteen views once built.
 */
public final class BottomBarCalvaRaBinding implements ViewBinding {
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

  /**
   * Arguments are stored one-to-one in the order given. Several share a type (three
   * RelativeLayouts, for instance), so swapping two at a call site still compiles but binds the
   * wrong view.
   */
  public BottomBarCalvaRaBinding(@NonNull RelativeLayout rootView, @NonNull ButtonView button,
      @NonNull WaveView wave, @NonNull FlipperView flipper, @NonNull ClockCountdown clockCountdown,
      @NonNull RelativeLayout bonusContainer, @NonNull ImageView prizeImage,
      @NonNull LinearLayout infoLayout, @NonNull ProgressBarView progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout frame,
      @NonNull TicketView ticket, @NonNull TypefacedTextView label) {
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
  }

  /**
   * Returns the RelativeLayout root typed as plain View, as the ViewBinding contract requires.
   * Callers needing layout-specific methods should use the rootView field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
