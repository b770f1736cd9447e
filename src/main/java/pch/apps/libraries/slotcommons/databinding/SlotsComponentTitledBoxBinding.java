/*
 * inflate adds the layout's views straight into the given parent and binds that parent, so the
 * parent becomes rootView. bind requires the content FrameLayout and then the red label image, and
 * throws naming the first one missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled box, made up of a root view, a content and an redLabelImg.
 */
public final class SlotsComponentTitledBoxBinding implements ViewBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ImageView redLabelImg;
    @NonNull
    public final View rootView;

    public SlotsComponentTitledBoxBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = view;
        this.content = frameLayout;
        this.redLabelImg = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsComponentTitledBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the layout goes into parent and the binding's root is parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the views, so its return value is not needed.
    inflater.inflate(R.layout.slots_component_titled_box, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsComponentTitledBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception names the view that failed: content first,
      // then redLabelImg.
      id = R.id.content;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.redLabelImg;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any root type is accepted.
      return new SlotsComponentTitledBoxBinding(rootView, frameLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
