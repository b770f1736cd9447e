/*
 * Binds the form_slot_home_page layout, a LinearLayout root holding an AnimatedButton, a
 * DailyEventsView, a HeroView, a TournamentProgressView and a TournamentTimerView. Either inflate
 * overload builds the tree, can add it to a parent, and hands it to bind. bind looks up the five
 * children by id in a fixed order and either returns the binding or throws naming the first one
 * missing. getRoot returns the LinearLayout.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.home.DailyEventsView;
import pch.apps.libraries.slotcommons.home.TournamentProgressView;
import pch.apps.libraries.slotcommons.home.TournamentTimerView;
import pch.apps.libraries.slotcommons.home.hero.HeroView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class FormSlotHomePageBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final DailyEventsView dailyEventsView;
    @NonNull
    public final HeroView heroView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TournamentProgressView tournamentProgressView;
    @NonNull
    public final TournamentTimerView tournamentTimerView;

    /**
     * Views are passed in the order bind finds them, after the root.
     */
    public FormSlotHomePageBinding(@NonNull final LinearLayout rootLayout, @NonNull final AnimatedButton actionButton, @NonNull final DailyEventsView dailyEventsView, @NonNull final HeroView heroView, @NonNull final TournamentProgressView tournamentProgressView, @NonNull final TournamentTimerView tournamentTimerView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.dailyEventsView = dailyEventsView;
        this.heroView = heroView;
        this.tournamentProgressView = tournamentProgressView;
        this.tournamentTimerView = tournamentTimerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static FormSlotHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSlotHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only takes layout params from parent, so root is the LinearLayout. addView
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.form_slot_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSlotHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits here with id set to the failing view's id, and the remaining
    // lookups do not run.
    missingId: {
      id = R.id.action_button;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.daily_events_view;
      DailyEventsView dailyEventsView = ViewBindings.findChildViewById(rootView, id);
      if (dailyEventsView == null) {
        break missingId;
      }

      id = R.id.hero_view;
      HeroView heroView = ViewBindings.findChildViewById(rootView, id);
      if (heroView == null) {
        break missingId;
      }

      id = R.id.tournament_progress_view;
      TournamentProgressView tournamentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentProgressView == null) {
        break missingId;
      }

      id = R.id.tournament_timer_view;
      TournamentTimerView tournamentTimerView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTimerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FormSlotHomePageBinding((LinearLayout) rootView, actionButton, dailyEventsView, heroView, tournamentProgressView, tournamentTimerView);
    }
    // Example message when the timer view is absent: Missing required view with ID:
    // pch.apps.pchsweeps:id/tournament_timer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
