package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the granted stage of the processing animation: three stacked images and three
 * text views.
 */
public final class ProcessingAnimationSweepsGrantedViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView haloImage;

    @NonNull
    public final ImageView sweepImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * titleText is a plain TextView while primaryText and secondaryText must be AppCompatTextView.
     */
    public ProcessingAnimationSweepsGrantedViewBinding(@NonNull View rootView, @NonNull ImageView backgroundImage, @NonNull ImageView haloImage, @NonNull ImageView sweepImage, @NonNull TextView titleText, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.haloImage = haloImage;
        this.sweepImage = sweepImage;
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ProcessingAnimationSweepsGrantedViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.processing_animation_sweeps_granted_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProcessingAnimationSweepsGrantedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.halo_image;
      ImageView haloImage = ViewBindings.findChildViewById(rootView, id);
      if (haloImage == null) {
        break missingId;
      }

      id = R.id.sweep_image;
      ImageView sweepImage = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ProcessingAnimationSweepsGrantedViewBinding(rootView, backgroundImage, haloImage, sweepImage, titleText, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
