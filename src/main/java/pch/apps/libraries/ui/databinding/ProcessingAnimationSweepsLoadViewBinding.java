/*
 * View binding for processing_animation_sweeps_load_view, which is inflated into a required parent
 * and then bound against that parent, so getRoot returns the parent. bind checks for tvMultiplier
 * and then tvProgress. It throws a NullPointerException carrying the resource name of the first ID
 * it cannot find.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.crop.CropTextView;

/**
 * Holds the load stage views; tvMultiplier is a CropTextView, tvProgress a plain TextView.
 */
public final class ProcessingAnimationSweepsLoadViewBinding implements ViewBinding {
    /**
     * This is the parent given to inflate or the view given to bind, typed only as View.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CropTextView tvMultiplier;

    @NonNull
    public final TextView tvProgress;

    public ProcessingAnimationSweepsLoadViewBinding(@NonNull View rootView, @NonNull CropTextView tvMultiplier, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.tvMultiplier = tvMultiplier;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ProcessingAnimationSweepsLoadViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the views are attached directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.processing_animation_sweeps_load_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProcessingAnimationSweepsLoadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMultiplier;
      // Assigning to CropTextView casts the found view, so a plain TextView with this ID fails
      // with a ClassCastException.
      CropTextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ProcessingAnimationSweepsLoadViewBinding(rootView, tvMultiplier, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
