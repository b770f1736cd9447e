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
 * Holds the load stage views; loadText is a CropTextView, loadLabel a plain TextView.
 */
public final class ProcessingAnimationSweepsLoadViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CropTextView loadText;

    @NonNull
    public final TextView loadLabel;

    /**
     * Arguments are stored without checks.
     */
    public ProcessingAnimationSweepsLoadViewBinding(@NonNull View rootView, @NonNull CropTextView loadText, @NonNull TextView loadLabel) {
        this.rootView = rootView;
        this.loadText = loadText;
        this.loadLabel = loadLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ProcessingAnimationSweepsLoadViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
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
      id = R.id.load_text;
      CropTextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.load_label;
      TextView loadLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadLabel == null) {
        break missingId;
      }

      return new ProcessingAnimationSweepsLoadViewBinding(rootView, loadText, loadLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
