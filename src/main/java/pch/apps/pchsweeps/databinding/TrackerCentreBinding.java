package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout tracker_centre.
 */
public final class TrackerCentreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemsCompletedText;

  @NonNull
  public final TextView totalItemsText;

  public TrackerCentreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemsCompletedText,
      @NonNull TextView totalItemsText) {
    this.rootView = rootView;
    this.itemsCompletedText = itemsCompletedText;
    this.totalItemsText = totalItemsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracker_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerCentreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_completed_text;
      TextView itemsCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (itemsCompletedText == null) {
        break missingId;
      }

      id = R.id.total_items_text;
      TextView totalItemsText = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsText == null) {
        break missingId;
      }

      return new TrackerCentreBinding((RelativeLayout) rootView, itemsCompletedText, totalItemsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
