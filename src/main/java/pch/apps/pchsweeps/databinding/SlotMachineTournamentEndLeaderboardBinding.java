/*
 * Binds slot_machine_tournament_end_leaderboard: a RelativeLayout root with a ScoreBoxView and a
 * ListScoreBoxView. bind looks up score_box, then list_score_box, and returns a binding only when
 * both are found. Otherwise it throws with the resource name of the missing id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

public final class SlotMachineTournamentEndLeaderboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  /**
   * Bound from R.id.list_score_box.
   */
  @NonNull
  public final ListScoreBoxView listScoreBox;

  public SlotMachineTournamentEndLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull ListScoreBoxView listScoreBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.listScoreBox = listScoreBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent provides LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated RelativeLayout as the root that bind receives.
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // score_box is checked first, so it is the id reported when both views are absent.
      id = R.id.score_box;
      ScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      id = R.id.list_score_box;
      ListScoreBoxView listScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (listScoreBox == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SlotMachineTournamentEndLeaderboardBinding((RelativeLayout) rootView, scoreBox, listScoreBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message ends with, for example, id/list_score_box when only
    // that box is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
