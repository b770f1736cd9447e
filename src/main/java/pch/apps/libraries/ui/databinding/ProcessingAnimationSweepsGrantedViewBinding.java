/*
 * View binding for the processing_animation_sweeps_granted_view layout, which is inflated directly
 * into a required parent. inflate attaches the layout's views to parent and binds against parent,
 * so getRoot returns that parent. bind looks up three images and three text views by ID in a fixed
 * order. It throws a NullPointerException naming the first one that is missing.
 */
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

public final class ProcessingAnimationSweepsGrantedViewBinding implements ViewBinding {
    /**
     * This is the parent given to inflate, or the view passed to bind, not a view defined by this
     * layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivWhiteHalo;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvEntry1;

    @NonNull
    public final AppCompatTextView tvComplete;

    @NonNull
    public final AppCompatTextView tvMultiplier;

    /**
     * tvEntry1 is a plain TextView while tvComplete and tvMultiplier must be AppCompatTextView.
     */
    public ProcessingAnimationSweepsGrantedViewBinding(@NonNull View rootView, @NonNull ImageView ivLabel, @NonNull ImageView ivWhiteHalo, @NonNull ImageView ivCheck, @NonNull TextView tvEntry1, @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvMultiplier) {
        this.rootView = rootView;
        this.ivLabel = ivLabel;
        this.ivWhiteHalo = ivWhiteHalo;
        this.ivCheck = ivCheck;
        this.tvEntry1 = tvEntry1;
        this.tvComplete = tvComplete;
        this.tvMultiplier = tvMultiplier;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ProcessingAnimationSweepsGrantedViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the layout's views are attached directly
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent. bind then
    // searches parent's children.
    inflater.inflate(R.layout.processing_animation_sweeps_granted_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProcessingAnimationSweepsGrantedViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivLabel, ivWhiteHalo, ivCheck, tvEntry1, tvComplete, tvMultiplier. id is set
    // before each search so that a break leaves the failing ID.
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivWhiteHalo;
      ImageView ivWhiteHalo = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteHalo == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvEntry1;
      TextView tvEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry1 == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      // The assignment casts the found view. A view with this ID that is not an AppCompatTextView
      // throws a ClassCastException here, not the missing-view message.
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      AppCompatTextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      return new ProcessingAnimationSweepsGrantedViewBinding(rootView, ivLabel, ivWhiteHalo, ivCheck, tvEntry1, tvComplete, tvMultiplier);
    }
    // For example, if ivCheck is absent the message ends with that ID's resource name, and
    // tvEntry1 onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
