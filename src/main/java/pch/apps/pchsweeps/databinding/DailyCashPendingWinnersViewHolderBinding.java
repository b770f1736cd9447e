package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.BackToLobbyView;

/**
 * Holder for the pending winners item. It nests a full DailyCashNoWinnersContainerBinding instead
 * of single views, so its views are reached through noWinners.
 */
public final class DailyCashPendingWinnersViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BackToLobbyView backToLobby;

  @NonNull
  public final DailyCashNoWinnersContainerBinding noWinners;

  /**
   * The nested binding is kept as given, so views reached through noWinners are the same instances
   * that binding holds.
   */
  public DailyCashPendingWinnersViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackToLobbyView backToLobby,
      @NonNull DailyCashNoWinnersContainerBinding noWinners) {
    this.rootView = rootView;
    this.backToLobby = backToLobby;
    this.noWinners = noWinners;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
