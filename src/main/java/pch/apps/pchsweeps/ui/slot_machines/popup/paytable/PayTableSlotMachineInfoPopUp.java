/*
 * Popup that shows the slot-machine pay table with no button and no alternate background.
 * createContentView inflates the content and keeps its binding, and onContentAdded then hands the
 * stored first item, nine middle items and last item to the pay table view. A refresh is posted
 * after that, and a wrong item count is only logged.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotMachinePaytablesPopupBinding;
import pch.apps.pchsweeps.ui.slot_machines.popup.BaseSlotMachineInfoPopup;

import timber.log.Timber;

public class PayTableSlotMachineInfoPopUp extends BaseSlotMachineInfoPopup
{
   /**
    * firstItem, lastItem and items must be assigned before the content is added, since
    * onContentAdded reads them.
    */
   public PayTableItem firstItem;
   public PayTableItem lastItem;
   public ArrayList<PayTableItem> items;
   public SlotMachinePaytablesPopupBinding binding;


   public PayTableSlotMachineInfoPopUp(Context context){ super(context); }


   @Override
   public final View createContentView()
   {
      // Inflate the content view and keep its binding
      binding = SlotMachinePaytablesPopupBinding.inflate(getLayoutInflater(), null, false);

      return binding.getRoot();
   }



   @Override
   public final boolean usesAlternateBackground(){ return false; }


   @Override
   public final float getTextSize()
   {
      // Pixel size from a dimension resource, returned as a float.
      return getContext().getResources().getDimensionPixelSize(R.dimen.popup_body_text_size_medium_large);
   }


   @Override
   public final boolean shouldShowButton(){ return false; }


   @Override
   public final int getIconResId()
   {
      return R.drawable.select_info;
   }


   @Override
   public final int getTitleResId()
   {
      return R.string.pay_table_popup_title;
   }





   @Override
   public final void onContentAdded()
   {
      try
      {
         // Setup the content
         binding.payTable.setItems(firstItem, items, lastItem, listener);

         // Only reached when setItems succeeds, since the exception jumps straight to the catch.
         binding.payTable.post(new PayTableRefreshRunnable(this));
      }
      catch (IllegalArgumentException ex)
      {
         // The popup still shows, but the pay table has no adapter and stays invisible until
         // onMeasure scales it.
         Timber.e(ex, "On method setupContent");
      }
   }

}
