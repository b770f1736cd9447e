/*
 * Holds the layout-independent data for one pay table card: its type, the names of its main and
 * optional alternate image, its text lines, and an optional cash amount that only cash cards
 * display.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

import java.util.List;

public class PayTableBaseItem
{
   // Type of the PayTable item...
   public enum ItemType
   {
      /**
       * These ints double as RecyclerView view types, so each constant needs a distinct value.
       */
      WILD(0),NORMAL(1),CASH(2);

      int value;
      ItemType( int value)
      {
         this.value = value;
      }

      public int getValue()
      {
         return value;
      }
   }

   public final ItemType type;
   public final String imageName;
   public final String altImageName;
   public final List<PayTableItemLine> lines;
   /**
    * Only read by the cash holder, where it fills the bold amount after the title.
    */
   public String cashValue;


   public PayTableBaseItem(ItemType type, String imageName, String altImageName, List<PayTableItemLine> lines, String cashValue)
   {
      this.type = type;
      this.imageName = imageName;
      this.lines = lines;
      this.altImageName = altImageName;
      this.cashValue = cashValue;
   }
}
