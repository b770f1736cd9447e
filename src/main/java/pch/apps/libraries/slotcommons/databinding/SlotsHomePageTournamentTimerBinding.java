/*
 * Holds a typed reference to the tournament ClockCountdown under a LinearLayout root. Both inflate
 * forms build the view separately, optionally add it to a parent, and then bind it. bind throws
 * naming clock_countdown if that view is missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

public final class SlotsHomePageTournamentTimerBinding implements ViewBinding {
    @NonNull
    public final ClockCountdown countdown;
    @NonNull
    public final LinearLayout rootView;

    public SlotsHomePageTournamentTimerBinding(@NonNull LinearLayout linearLayout, @NonNull ClockCountdown clockCountdown) {
        this.rootView = linearLayout;
        this.countdown = clockCountdown;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsHomePageTournamentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageTournamentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.slots_home_page_tournament_timer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageTournamentTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clock_countdown;
      // The countdown field comes from the clock_countdown id.
      ClockCountdown clockCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clockCountdown == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new SlotsHomePageTournamentTimerBinding((LinearLayout) rootView, clockCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
