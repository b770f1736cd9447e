package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.EntriesBox;

/**
 * The root here is typed as ConstraintLayout, narrower than View in most sibling bindings.
 */
public final class ViewCalvaRaEntriesBoxWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EntriesBox firstEntriesBox;

  @NonNull
  public final EntriesBox secondEntriesBox;

  /**
   * firstEntriesBox and secondEntriesBox share a type; their order is the only thing that tells
   * them apart.
   */
  public ViewCalvaRaEntriesBoxWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull EntriesBox firstEntriesBox, @NonNull EntriesBox secondEntriesBox) {
    this.rootView = rootView;
    this.firstEntriesBox = firstEntriesBox;
    this.secondEntriesBox = secondEntriesBox;
  }

  /**
   * Widens the ConstraintLayout root to View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
