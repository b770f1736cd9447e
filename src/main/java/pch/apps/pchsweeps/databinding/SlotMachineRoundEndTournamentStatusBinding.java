/*
 * Binds the slot_machine_round_end_tournament_status layout, a LinearLayout root that holds a
 * ScoreBoxView and a ScorersFlipBoxView. inflate creates the views and bind resolves both by id.
 * If one is missing, bind throws with the name of the first missing id before any binding exists.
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

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScorersFlipBoxView;

public final class SlotMachineRoundEndTournamentStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScoreBoxView scoreBox;

  /**
   * Bound from R.id.scorers_flip_box.
   */
  @NonNull
  public final ScorersFlipBoxView scorersFlipBox;

  public SlotMachineRoundEndTournamentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull ScorersFlipBoxView scorersFlipBox) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.scorersFlipBox = scorersFlipBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineRoundEndTournamentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is not attached anywhere and gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineRoundEndTournamentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_machine_round_end_tournament_status, parent, false);
    if (attachToParent) {
      // When requested, adds the inflated root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineRoundEndTournamentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // score_box is looked up first, so it is the id reported when both children are absent.
      id = R.id.score_box;
      ScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      id = R.id.scorers_flip_box;
      ScorersFlipBoxView scorersFlipBox = ViewBindings.findChildViewById(rootView, id);
      if (scorersFlipBox == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other type.
      return new SlotMachineRoundEndTournamentStatusBinding((LinearLayout) rootView, scoreBox, scorersFlipBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name turns the numeric id into a readable entry for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
