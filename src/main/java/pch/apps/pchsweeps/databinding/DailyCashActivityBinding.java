package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.DailyCashHeaderView;
import pch.apps.pchsweeps.ui.fenravio.DailyCashSeparator;
import pch.apps.pchsweeps.ui.fenravio.EnterView;
import pch.apps.pchsweeps.ui.fenravio.winners_section.WinnersSectionView;

/**
 * Binding for the daily cash screen, holding the header, enter view, separator and winners section
 * along with their decorative images and views.
 */
public final class DailyCashActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final DailyCashHeaderView header;

  @NonNull
  public final EnterView enterView;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final DailyCashSeparator separator;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final WinnersSectionView winnersSection;

  /**
   * backgroundImage, logo and footerImage are all ImageViews, and divider and spacer are both
   * plain Views. Within each of those groups, position in the argument list is the only thing
   * telling them apart.
   */
  public DailyCashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull DailyCashHeaderView header,
      @NonNull EnterView enterView, @NonNull View divider, @NonNull View spacer,
      @NonNull ImageView logo, @NonNull DailyCashSeparator separator,
      @NonNull ImageView footerImage, @NonNull WinnersSectionView winnersSection) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.header = header;
    this.enterView = enterView;
    this.divider = divider;
    this.spacer = spacer;
    this.logo = logo;
    this.separator = separator;
    this.footerImage = footerImage;
    this.winnersSection = winnersSection;
  }

  /**
   * The ConstraintLayout root is returned as View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
