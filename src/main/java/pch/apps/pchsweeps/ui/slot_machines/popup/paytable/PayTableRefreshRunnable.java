/*
 * Notifies the popup's pay table adapter that all data changed; the popup posts it after setItems,
 * so the adapter exists by the time it runs.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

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
      // getAdapter() is null if setItems was never called or threw, so this must run only after a
      // successful setItems.
      popup.binding.payTable.getAdapter().notifyDataSetChanged();
   }
}
