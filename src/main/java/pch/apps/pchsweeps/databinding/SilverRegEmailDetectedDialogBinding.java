/*
 * Wraps the silver_reg_email_detected_dialog layout: a ConstraintLayout root holding an
 * authentication HeaderView and a SilverRegEmailDetectedView. inflate creates the root, attaches
 * it only on request, and hands it to bind. bind looks up header and then email_detected_view, and
 * throws a NullPointerException naming the first one missing.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.authentication.SilverRegEmailDetectedView;

public final class SilverRegEmailDetectedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SilverRegEmailDetectedView emailDetectedView;

  @NonNull
  public final HeaderView header;

  /**
   * header is passed before emailDetectedView, the reverse of the field declaration order.
   */
  public SilverRegEmailDetectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView header, @NonNull SilverRegEmailDetectedView emailDetectedView) {
    this.rootView = rootView;
    this.header = header;
    this.emailDetectedView = emailDetectedView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverRegEmailDetectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SilverRegEmailDetectedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.silver_reg_email_detected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverRegEmailDetectedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is looked up first, so it is the ID named when both views are absent.
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.email_detected_view;
      SilverRegEmailDetectedView emailDetectedView = ViewBindings.findChildViewById(rootView, id);
      if (emailDetectedView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new SilverRegEmailDetectedDialogBinding((ConstraintLayout) rootView, header, emailDetectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
