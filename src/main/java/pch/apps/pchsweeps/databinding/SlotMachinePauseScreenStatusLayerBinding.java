/*
 * Binds the slot_machine_pause_screen_status_layer layout: a LinearLayout root that carries a live
 * score box, a sealed score box and an included top label. bind resolves the two boxes first. It
 * then finds the root of the include and passes it to PartialSlotsMachineTopLabelBinding.bind, so
 * the included layout is processed before this binding is built.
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

public final class SlotMachinePauseScreenStatusLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.live_score_box, not from an id named after the field.
   */
  @NonNull
  public final ScoreBoxView scoreBox;

  /**
   * Bound from R.id.slot_machine_end_previous_record_box, so the field name does not reveal its
   * id.
   */
  @NonNull
  public final SealedScoreBoxView sealedScoreBox;

  public SlotMachinePauseScreenStatusLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ScoreBoxView scoreBox, @NonNull SealedScoreBoxView sealedScoreBox,
      @NonNull PartialSlotsMachineTopLabelBinding binding) {
    this.rootView = rootView;
    this.scoreBox = scoreBox;
    this.sealedScoreBox = sealedScoreBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachinePauseScreenStatusLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachinePauseScreenStatusLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_machine_pause_screen_status_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachinePauseScreenStatusLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_score_box;
      ScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      id = R.id.slot_machine_end_previous_record_box;
      SealedScoreBoxView sealedScoreBox = ViewBindings.findChildViewById(rootView, id);
      if (sealedScoreBox == null) {
        break missingId;
      }

      id = R.id.slot_machine_end_top_label;
      // The include is first located as a plain View under slot_machine_end_top_label. A missing
      // include breaks out with that id, just as a missing box does.
      View binding_ = ViewBindings.findChildViewById(rootView, id);
      if (binding_ == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root has been found, and it works from that
      // root rather than from this layout's root.
      PartialSlotsMachineTopLabelBinding binding = PartialSlotsMachineTopLabelBinding.bind(binding_);

      // The LinearLayout cast requires this layout's root to keep that type.
      return new SlotMachinePauseScreenStatusLayerBinding((LinearLayout) rootView, scoreBox, sealedScoreBox, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name; for example, the message ends
    // with id/live_score_box when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
