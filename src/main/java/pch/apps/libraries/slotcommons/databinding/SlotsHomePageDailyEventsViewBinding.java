/*
 * Holds typed references to a daily events row: an image, an inner LinearLayout and two plain
 * views under a LinearLayout root. Both inflate forms build the row separately, optionally add it
 * to a parent, and then bind it. bind looks up four ids in a fixed order and throws naming the
 * first missing one. Field names differ from the layout ids, as traced in bind.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SlotsHomePageDailyEventsViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View firstView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View secondView;

    /**
     * The order is image, container, firstView, secondView. The two View arguments could be
     * swapped without a compile error.
     */
    public SlotsHomePageDailyEventsViewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull View view2) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.container = linearLayout2;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsHomePageDailyEventsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageDailyEventsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below through addView when it
    // is requested.
    View root = inflater.inflate(R.layout.slots_home_page_daily_events_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageDailyEventsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image_view id becomes the image field.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The linear_layout2 id becomes the container field.
      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The view id becomes firstView, and the view2 id becomes secondView.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new SlotsHomePageDailyEventsViewBinding((LinearLayout) rootView, imageView, linearLayout2, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
