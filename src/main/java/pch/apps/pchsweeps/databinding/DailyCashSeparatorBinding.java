package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the separator: a root view and its label text.
 */
public final class DailyCashSeparatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView labelText;

  /**
   * Both references are stored unchanged and stay fixed for the holder's lifetime.
   */
  public DailyCashSeparatorBinding(@NonNull View rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
