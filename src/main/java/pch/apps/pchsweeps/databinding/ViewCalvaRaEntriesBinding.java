package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

/**
 * entriesText is a TypefacedTextView while entriesLabel is a plain TextView; the two are not
 * interchangeable at the type level.
 */
public final class ViewCalvaRaEntriesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypefacedTextView entriesText;

  @NonNull
  public final TextView entriesLabel;

  @NonNull
  public final ImageView entriesIcon;

  /**
   * Stores all four views unchanged.
   */
  public ViewCalvaRaEntriesBinding(@NonNull View rootView,
      @NonNull TypefacedTextView entriesText, @NonNull TextView entriesLabel,
      @NonNull ImageView entriesIcon) {
    this.rootView = rootView;
    this.entriesText = entriesText;
    this.entriesLabel = entriesLabel;
    this.entriesIcon = entriesIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
