/*
 * Wraps a layout whose FrameLayout root holds one view with ID overlay, giving callers direct
 * access to both. inflate builds the layout detached, adds it to a parent only when asked, then
 * hands the root to bind. bind finds overlay or throws an exception carrying that ID's resource
 * name.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;

/**
 * Holds the overlay laid over a slot machine end screen, inside a FrameLayout root; the tournament
 * end fades it out.
 */
public final class PartialSlotsMachineOverlayLayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A plain View, so whatever class the layout uses under the overlay ID is accepted.
   */
  @NonNull
  public final View overlay;

  public PartialSlotsMachineOverlayLayerBinding(@NonNull FrameLayout rootView, @NonNull View overlay) {
    this.rootView = rootView;
    this.overlay = overlay;
  }

  /**
   * Unlike the field, getRoot is typed View, so callers that need the FrameLayout type read
   * rootView directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSlotsMachineOverlayLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSlotsMachineOverlayLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params for the root while leaving
    // the add to the step below.
    View root = inflater.inflate(R.layout.partial_slots_machine_overlay_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSlotsMachineOverlayLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure produces a message that names overlay.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PartialSlotsMachineOverlayLayerBinding((FrameLayout) rootView, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
