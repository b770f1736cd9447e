/*
 * Adds the bitmaps to a base item, loading both from the reel container by name once, when the
 * item is built, so binding never reloads them.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

import android.graphics.Bitmap;

import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView;

public class PayTableItem extends PayTableBaseItem
{
   public final Bitmap image;
   public final Bitmap altImage;


   public PayTableItem(PayTableBaseItem base, ReelContainerView containerView)
   {
      super(base.type, base.imageName, base.altImageName, base.lines, base.cashValue);

      this.image = containerView.getBitmap(imageName);
      // altImageName may be null; it is passed as-is, and the wild holder only shows altImage when
      // the name is non-null.
      this.altImage = containerView.getBitmap(altImageName);
   }
}
