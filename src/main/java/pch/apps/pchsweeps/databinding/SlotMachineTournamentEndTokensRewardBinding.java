/*
 * Binds slot_machine_tournament_end_tokens_reward, a RelativeLayout root that holds a single
 * SealedScoreBoxView. bind requires that one child by id and throws with its resource name when it
 * is absent. The inflate overloads only create the tree and optionally attach it first.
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

import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;

public final class SlotMachineTournamentEndTokensRewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.sealed_score_box.
   */
  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  public SlotMachineTournamentEndTokensRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull SealedScoreBoxView sealedScoreBox) {
    this.rootView = rootView;
    this.sealedScoreBox = sealedScoreBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndTokensRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndTokensRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own RelativeLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_tokens_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndTokensRewardBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break means sealed_score_box is missing.
    missingId: {
      id = R.id.sealed_score_box;
      SealedScoreBoxView sealedScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (sealedScoreBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type.
      return new SlotMachineTournamentEndTokensRewardBinding((RelativeLayout) rootView, sealedScoreBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
