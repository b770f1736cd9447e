/*
 * Binds slot_machine_tournament_end_alltime_totals: a LinearLayout root with a ListScoreBoxView
 * and a ScoreBoxView. bind resolves list_score_box and then score_box. It returns the binding only
 * when both are present; otherwise it throws with the resource name of the missing id.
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

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;

public final class SlotMachineTournamentEndAlltimeTotalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.list_score_box.
   */
  @NonNull
  public final ListScoreBoxView listScoreBox;

  @NonNull
  public final ScoreBoxView scoreBox;

  public SlotMachineTournamentEndAlltimeTotalsBinding(@NonNull LinearLayout rootView,
      @NonNull ListScoreBoxView listScoreBox, @NonNull ScoreBoxView scoreBox) {
    this.rootView = rootView;
    this.listScoreBox = listScoreBox;
    this.scoreBox = scoreBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndAlltimeTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndAlltimeTotalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent argument only affects the root's LayoutParams; adding the root to the parent
    // happens separately below.
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_alltime_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndAlltimeTotalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_score_box is checked first, so it is the id reported when both are absent.
      id = R.id.list_score_box;
      ListScoreBoxView listScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (listScoreBox == null) {
        break missingId;
      }

      id = R.id.score_box;
      ScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout.
      return new SlotMachineTournamentEndAlltimeTotalsBinding((LinearLayout) rootView, listScoreBox, scoreBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
