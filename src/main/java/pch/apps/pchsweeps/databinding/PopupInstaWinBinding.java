/*
 * Binds the popup_insta_win layout: a FrameLayout root with a RelativeLayout layout_root, two
 * TextViews txt_title and txt_amount, and a Button btn_ok beneath it. inflate builds the view
 * detached, adds it to a parent only when asked, and calls bind on the new root. bind resolves the
 * four IDs in a fixed order and either returns the binding or throws, naming the first one it
 * could not find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout popup_insta_win.
 */
public final class PopupInstaWinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * txtTitle and txtAmount are both TextViews, so the constructor would accept them swapped
   * without a compile error; bind passes them in the order title, then amount.
   */
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final Button btnOk;

  /**
   * Stores the views unchecked; bind verifies each one first and passes them in this same order.
   */
  public PopupInstaWinBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutRoot,
      @NonNull TextView txtTitle,
      @NonNull TextView txtAmount,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.txtTitle = txtTitle;
    this.txtAmount = txtAmount;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInstaWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInstaWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent provide the root's layout params, and the add
    // is left to attachToParent.
    View root = inflater.inflate(R.layout.popup_insta_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInstaWinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order layout_root, txt_title, txt_amount, btn_ok; for example, if
      // only txt_amount is missing, the first two succeed and the exception names txt_amount.
      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PopupInstaWinBinding((FrameLayout) rootView, layoutRoot, txtTitle, txtAmount, btnOk);
    }
    // The resource name comes from the root's Resources, so the message names the ID that failed
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
