/*
 * One label and value pair, formatted together into a single text line of a pay table card.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

public class PayTableItemLine
{
   public final String label;
   public final String value;

   public PayTableItemLine(String label, String value)
   {
      this.label = label;
      this.value = value;
   }
}
