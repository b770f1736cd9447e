/*
 * Binds slot_machine_round_info, a LinearLayout root that stacks six child views: a game tracker,
 * a pause screen, a round end view, a title text, a tournament complete layer and a tournament end
 * view. bind looks each one up by id in that order and constructs the binding only after all six
 * are found, so every field is non-null on any binding it returns. The inflate overloads only
 * create the tree and decide on attachment before delegating to bind, and the constructor stores
 * the references without further checks.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.PauseScreenView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.TournamentCompleteLayer;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker.GameTrackerView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.RoundEndView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.TournamentEndView;

public final class SlotMachineRoundInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.game_tracker.
   */
  @NonNull
  public final GameTrackerView gameTracker;

  @NonNull
  public final PauseScreenView pauseScreen;

  @NonNull
  public final RoundEndView roundEnd;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.tournament_complete.
   */
  @NonNull
  public final TournamentCompleteLayer tournamentComplete;

  /**
   * Bound from R.id.tournament_end.
   */
  @NonNull
  public final TournamentEndView tournamentEnd;

  public SlotMachineRoundInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GameTrackerView gameTracker, @NonNull PauseScreenView pauseScreen,
      @NonNull RoundEndView roundEnd, @NonNull TextView title,
      @NonNull TournamentCompleteLayer tournamentComplete,
      @NonNull TournamentEndView tournamentEnd) {
    this.rootView = rootView;
    this.gameTracker = gameTracker;
    this.pauseScreen = pauseScreen;
    this.roundEnd = roundEnd;
    this.title = title;
    this.tournamentComplete = tournamentComplete;
    this.tournamentEnd = tournamentEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineRoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineRoundInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is the layout's own LinearLayout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.slot_machine_round_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineRoundInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. Of the six lookups, a layout missing both
    // pause_screen and title breaks at pause_screen, the earlier of the two.
    missingId: {
      id = R.id.game_tracker;
      GameTrackerView gameTracker = ViewBindings.findChildViewById(rootView, id);
      if (gameTracker == null) {
        break missingId;
      }

      id = R.id.pause_screen;
      PauseScreenView pauseScreen = ViewBindings.findChildViewById(rootView, id);
      if (pauseScreen == null) {
        break missingId;
      }

      id = R.id.round_end;
      RoundEndView roundEnd = ViewBindings.findChildViewById(rootView, id);
      if (roundEnd == null) {
        break missingId;
      }

      id = R.id.title;
      // A plain TextView lookup, so any TextView subclass under R.id.title satisfies it.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tournament_complete;
      TournamentCompleteLayer tournamentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tournamentComplete == null) {
        break missingId;
      }

      id = R.id.tournament_end;
      TournamentEndView tournamentEnd = ViewBindings.findChildViewById(rootView, id);
      if (tournamentEnd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. It runs only after every lookup
      // above has succeeded.
      return new SlotMachineRoundInfoBinding((LinearLayout) rootView, gameTracker, pauseScreen, roundEnd, title, tournamentComplete, tournamentEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name, for example id/round_end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
