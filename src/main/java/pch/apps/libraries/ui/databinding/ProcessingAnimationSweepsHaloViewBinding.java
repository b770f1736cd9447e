/*
 * View binding for the processing_animation_sweeps_halo_view layout, which is inflated straight
 * into a required parent and then bound against it. bind needs two views, the ivBackground image
 * and the tvMultiplier AppCompatTextView. It throws naming the first ID that is absent.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProcessingAnimationSweepsHaloViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final AppCompatTextView tvMultiplier;

    public ProcessingAnimationSweepsHaloViewBinding(@NonNull View rootView, @NonNull ImageView ivBackground, @NonNull AppCompatTextView tvMultiplier) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.tvMultiplier = tvMultiplier;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ProcessingAnimationSweepsHaloViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null. The check throws with message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.processing_animation_sweeps_halo_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProcessingAnimationSweepsHaloViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivBackground is searched first, so if both views are missing the error names ivBackground.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The tvMultiplier ID is also looked up by the granted and load bindings, where it is
      // declared as AppCompatTextView and CropTextView respectively. The class found must match
      // the type declared in the binding doing the lookup.
      id = R.id.tvMultiplier;
      AppCompatTextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      return new ProcessingAnimationSweepsHaloViewBinding(rootView, ivBackground, tvMultiplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
