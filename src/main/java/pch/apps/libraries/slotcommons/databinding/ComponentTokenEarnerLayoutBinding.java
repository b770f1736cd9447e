/*
 * Holds typed references to the five child views of the token earner component. inflate adds the
 * layout's views straight into the given parent, then binds that same parent, so the parent
 * becomes rootView. bind looks up each required child by id, in a fixed order, and throws on the
 * first one it cannot find.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.token_earner.PopUpMessage;
import pch.apps.libraries.slotcommons.component.token_earner.ProgressStatusView;

public final class ComponentTokenEarnerLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView tokenMax;
    @NonNull
    public final PopUpMessage popUpMessage;
    @NonNull
    public final ProgressStatusView statusBar;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView title;

    /**
     * Arguments come in lookup order, not field order. The title TextView is fifth and infoButton
     * is last, and both ImageViews could be swapped without a compile error.
     */
    public ComponentTokenEarnerLayoutBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull PopUpMessage popUpMessage, @NonNull ProgressStatusView progressStatusView, @NonNull TextView textView, @NonNull ImageView imageView2) {
        this.rootView = view;
        this.tokenMax = imageView;
        this.popUpMessage = popUpMessage;
        this.statusBar = progressStatusView;
        this.title = textView;
        this.infoButton = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ComponentTokenEarnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is inflated into parent and bound through it, so this class offers no inflate
    // form without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent, so its
    // return value is not needed.
    inflater.inflate(R.layout.component_token_earner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentTokenEarnerLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that was missing. For
    // example, if tokenMax and popUpMessage are found but statusBar is not, the exception names
    // R.id.statusBar.
    int id;
    missingId: {
      id = R.id.tokenMax;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.popUpMessage;
      PopUpMessage popUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (popUpMessage == null) {
        break missingId;
      }

      id = R.id.statusBar;
      ProgressStatusView progressStatusView = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new ComponentTokenEarnerLayoutBinding(rootView, imageView, popUpMessage, progressStatusView, textView, imageView2);
    }
    // getResourceName expands the id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
