package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forces the pay table to rebind all rows once it is attached; it assumes setItems has already
 * installed an adapter, otherwise getAdapter returns null and this throws.
 */
public final class PayTableRefreshRunnable implements Runnable
{
   private final PayTableSlotMachineInfoPopUp popup;

   public PayTableRefreshRunnable(PayTableSlotMachineInfoPopUp popup)
   {
      this.popup = popup;
   }

   @Override
   public final void run()
   {
      RecyclerView.Adapter adapter = popup.binding.payTable.getAdapter();
      adapter.notifyDataSetChanged();
   }
}
