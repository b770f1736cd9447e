package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.RoundedFrameLayout;

/**
 * Keeps only the root; the other constructor arguments are accepted but not stored in any field.
 */
public final class ViewCalvaRaPastWinnersBinding implements ViewBinding {
  @NonNull
  public final RoundedFrameLayout rootView;

  /**
   * winnersBackground and ring are received but never assigned, so they are reachable only through
   * the root's view tree.
   */
  public ViewCalvaRaPastWinnersBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView winnersBackground, @NonNull RecyclerView ring) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
