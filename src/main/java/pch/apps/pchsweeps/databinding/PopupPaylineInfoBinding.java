/*
 * Binds the popup_payline_info layout: a FrameLayout root whose descendants include a
 * RelativeLayout layout_root, a LinearLayout layout_box, an ImageView iv_icon, a FrameLayout
 * frame_content and a Button btn_close. inflate creates the view detached, adds it to a parent
 * only on request, and passes the root to bind. bind resolves the five IDs in a fixed order and
 * returns the binding or throws, naming the first missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout popup_payline_info.
 */
public final class PopupPaylineInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutBox;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A second FrameLayout, separate from rootView and found by the frame_content ID beneath it.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final Button btnClose;

  public PopupPaylineInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout layoutBox,
      @NonNull ImageView ivIcon,
      @NonNull FrameLayout frameContent,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutBox = layoutBox;
    this.ivIcon = ivIcon;
    this.frameContent = frameContent;
    this.btnClose = btnClose;
  }

  /**
   * Returns the root typed as FrameLayout, which matches the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaylineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaylineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent set the root's layout params, and the add is
    // left to attachToParent.
    View root = inflater.inflate(R.layout.popup_payline_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPaylineInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from layout_root to btn_close, and the first one that fails ends the search,
      // so only that ID is reported.
      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_box;
      LinearLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // frame_content must resolve to a FrameLayout; a view of another class under that ID fails
      // the cast on assignment.
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all five children were found.
      return new PopupPaylineInfoBinding((FrameLayout) rootView, layoutRoot, layoutBox, ivIcon, frameContent, btnClose);
    }
    // For example, if only btn_close is missing, id still holds R.id.btn_close here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
