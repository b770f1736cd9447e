/*
 * Binds slot_machine_tournament_end_totals: a RelativeLayout root with a DoubleScoreBoxView and a
 * ScoreBoxView. bind resolves double_score_box, then score_box. It returns the binding only when
 * both exist; otherwise it throws with the resource name of the first missing id.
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

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

public final class SlotMachineTournamentEndTotalsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.double_score_box.
   */
  @NonNull
  public final DoubleScoreBoxView doubleScoreBox;

  @NonNull
  public final ScoreBoxView scoreBox;

  public SlotMachineTournamentEndTotalsBinding(@NonNull RelativeLayout rootView,
      @NonNull DoubleScoreBoxView doubleScoreBox, @NonNull ScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.doubleScoreBox = doubleScoreBox;
    this.scoreBox = scoreBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndTotalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_totals, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndTotalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // double_score_box is checked first, so it is the id reported when both are missing.
      id = R.id.double_score_box;
      DoubleScoreBoxView doubleScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (doubleScoreBox == null) {
        break missingId;
      }

      id = R.id.score_box;
      ScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      // Both fields are non-null here. The cast requires a RelativeLayout root.
      return new SlotMachineTournamentEndTotalsBinding((RelativeLayout) rootView, doubleScoreBox, scoreBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
