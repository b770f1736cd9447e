package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView;
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestBottomBarView;
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarsWrapper;
import pch.apps.pchsweeps.ui.treasure_chest.TicketHolderView;

/**
 * Holds the open-chest screen views. The image and badge fields are numbered as separate fields
 * rather than arrays, so code that loops over them must list each one.
 */
public final class TreasureChestOpenChestWrapperViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyLottieAnimationView chestAnimation;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final OpenChestBottomBarView badge1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final OpenChestBottomBarView badge2;

  @NonNull
  public final PrizeBarsWrapper prizeBars;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final OpenChestBottomBarView badge3;

  @NonNull
  public final OpenChestBottomBarView badge4;

  @NonNull
  public final TicketHolderView ticketsText;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final OpenChestBottomBarView badge5;

  /**
   * Arguments are positional and interleave ImageView and OpenChestBottomBarView. badge3 and
   * badge4 come back to back with no image between them, so a misordered call still compiles.
   */
  public TreasureChestOpenChestWrapperViewBinding(@NonNull View rootView,
      @NonNull TextView title, @NonNull MyLottieAnimationView chestAnimation,
      @NonNull ImageView imageView1, @NonNull OpenChestBottomBarView badge1,
      @NonNull ImageView imageView2, @NonNull OpenChestBottomBarView badge2,
      @NonNull PrizeBarsWrapper prizeBars, @NonNull ImageView imageView3,
      @NonNull OpenChestBottomBarView badge3, @NonNull OpenChestBottomBarView badge4,
      @NonNull TicketHolderView ticketsText, @NonNull ImageView imageView4,
      @NonNull OpenChestBottomBarView badge5) {
    this.rootView = rootView;
    this.title = title;
    this.chestAnimation = chestAnimation;
    this.imageView1 = imageView1;
    this.badge1 = badge1;
    this.imageView2 = imageView2;
    this.badge2 = badge2;
    this.prizeBars = prizeBars;
    this.imageView3 = imageView3;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.ticketsText = ticketsText;
    this.imageView4 = imageView4;
    this.badge5 = badge5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
