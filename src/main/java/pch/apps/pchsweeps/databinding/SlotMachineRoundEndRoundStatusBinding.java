/*
 * Binds slot_machine_round_end_round_status: a LinearLayout root with an inner LinearLayout panel,
 * a ScoreBoxView and a SealedScoreBoxView. inflate hands the inflated root to bind. bind looks up
 * panel, score_box and sealed_score_box in that order and builds the binding only when all three
 * exist.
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
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

public final class SlotMachineRoundEndRoundStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A second LinearLayout below the root, separate from rootView even though the two share a type.
   */
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ScoreBoxView scoreBox;

  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  public SlotMachineRoundEndRoundStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panel, @NonNull ScoreBoxView scoreBox,
      @NonNull SealedScoreBoxView sealedScoreBox) {
    this.rootView = rootView;
    this.panel = panel;
    this.scoreBox = scoreBox;
    this.sealedScoreBox = sealedScoreBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineRoundEndRoundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form has no parent, so the result stays detached and its root LayoutParams
    // are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineRoundEndRoundStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_machine_round_end_round_status, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineRoundEndRoundStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id set to the view that was missing.
    missingId: {
      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.score_box;
      ScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      id = R.id.sealed_score_box;
      // The generic lookup infers SealedScoreBoxView. A view of a different class at this id
      // throws ClassCastException rather than yielding null.
      SealedScoreBoxView sealedScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (sealedScoreBox == null) {
        break missingId;
      }

      return new SlotMachineRoundEndRoundStatusBinding((LinearLayout) rootView, panel, scoreBox, sealedScoreBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, such as id/panel when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
