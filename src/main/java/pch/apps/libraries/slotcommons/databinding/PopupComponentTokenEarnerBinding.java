/*
 * Holds typed references to the token earner popup's title and text views under a LinearLayout
 * root. Both inflate forms build the popup separately, optionally add it to a parent, and then
 * bind it. bind looks up the title first, then the text, and throws naming the first one missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupComponentTokenEarnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView messageTitle;
    @NonNull
    public final TextView messageText;

    public PopupComponentTokenEarnerBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.messageTitle = textView;
        this.messageText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static PopupComponentTokenEarnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupComponentTokenEarnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply layout params; attachToRoot is false, and attaching
    // happens through addView when it is requested.
    View root = inflater.inflate(R.layout.popup_component_token_earner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupComponentTokenEarnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the missing view: messageTitle,
      // or messageText if only the second lookup fails.
      id = R.id.messageTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new PopupComponentTokenEarnerBinding((LinearLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
