/*
 * Shows the slot-machine pay table as a list of cards, choosing one of three layouts per item from
 * its type (wild, cash, or the default layout for any other type). getItemViewType turns each
 * item's type into an int, onCreateViewHolder maps that int back to a layout and holder, and
 * onBindViewHolder hands the item to that holder's bind. Every holder rebinds its root as the
 * shared basic layout to fill an icon and three text lines from the item's first three lines. The
 * wild holder may also set a second bitmap, and the cash holder appends a bold, enlarged cash
 * amount to its title and wires a button to the shared listener.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ItemSlotInfoPaytableBasicBinding;
import pch.apps.pchsweeps.databinding.ItemSlotInfoPaytableBinding;
import pch.apps.pchsweeps.databinding.ItemSlotInfoPaytableCashBinding;
import pch.apps.pchsweeps.databinding.ItemSlotInfoPaytableWildBinding;

public class PayTableAdapter extends RecyclerView.Adapter
{
   /**
    * Kept in the order given by the caller; positions here are the positions the grid decorator
    * offsets.
    */
   public final List<PayTableItem> items;
   /**
    * Only the cash holder's button uses it, reporting the value 1; it may be null.
    */
   public final GenericDlgCompleteListener listener;


   public PayTableAdapter(ArrayList<PayTableItem> items, GenericDlgCompleteListener listener)
   {
      this.items = items;
      this.listener = listener;
   }



   @Override
   public final int getItemCount()
   {
      return items.size();
   }



   @Override
   public final int getItemViewType(int position)
   {
      // The enum value is the view type, so WILD gives 0, NORMAL 1 and CASH 2, which
      // onCreateViewHolder compares against.
      return items.get(position).type.getValue();
   }



   /**
    * The cast holds because every holder made by onCreateViewHolder extends PayTableViewBinder.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
   {
      ((PayTableViewBinder) holder).bind(items.get(position));
   }



   @NonNull
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      PayTableViewBinder viewBinder;

      // Any view type other than WILD or CASH, NORMAL included, falls through to the default
      // layout.
      if (viewType == PayTableBaseItem.ItemType.WILD.getValue())
      {
         View v = inflater.inflate(R.layout.item_slot_info_paytable_wild, parent, false);

         ItemSlotInfoPaytableWildBinding binding = ItemSlotInfoPaytableWildBinding.bind(v);

         viewBinder = new PayTableViewWildHolder(binding);
      }
      else if (viewType == PayTableBaseItem.ItemType.CASH.getValue())
      {
         View v = inflater.inflate(R.layout.item_slot_info_paytable_cash, parent, false);

         ItemSlotInfoPaytableCashBinding binding = ItemSlotInfoPaytableCashBinding.bind(v);

         viewBinder = new PayTableViewCashHolder(binding);
      }
      else
      {
         View v = inflater.inflate(R.layout.item_slot_info_paytable, parent, false);

         ItemSlotInfoPaytableBinding binding = ItemSlotInfoPaytableBinding.bind(v);

         viewBinder = new PayTableViewHolder(binding);
      }

      return viewBinder;
   }


   public abstract class PayTableViewBinder extends RecyclerView.ViewHolder
   {
      public PayTableViewBinder(@NonNull View v)
      {
         super(v);
      }

      public abstract void bind(PayTableItem item);


      /**
       * Builds the text by passing the line's label and value, in that order, to a formatted
       * string resource, so the resource pattern decides how they are joined.
       */
      public final void setLineText(TextView v, PayTableItemLine line)
      {
         String txt = itemView.getContext()
                              .getResources()
                              .getString(R.string.val_format_label_pattern, line.label, line.value);
         v.setText(txt);
      }
   }


   public class PayTableViewWildHolder extends PayTableViewBinder
   {
      public final ItemSlotInfoPaytableWildBinding binding;


      public PayTableViewWildHolder(ItemSlotInfoPaytableWildBinding binding)
      {
         super(binding.getRoot());

         this.binding = binding;
      }


      @Override
      public final void bind(PayTableItem item)
      {
         // Rebinding the root as the basic binding requires the wild layout to hold views with the
         // basic layout's ids; view binding's bind throws when a required view is missing.
         ItemSlotInfoPaytableBasicBinding b = ItemSlotInfoPaytableBasicBinding.bind((ViewGroup) binding.getRoot());

         b.icon.setImageBitmap(item.image);

         List<PayTableItemLine> lines = item.lines;
         // The item needs at least three lines; with fewer, get(2) throws
         // IndexOutOfBoundsException.
         PayTableItemLine l1 = lines.get(0);
         setLineText(b.titleText, l1);

         PayTableItemLine l2 = lines.get(1);
         setLineText(b.subtitleText, l2);

         PayTableItemLine l3 = lines.get(2);
         setLineText(b.valueText, l3);

         // The check is on the name, not the bitmap; when the name is null the wild icon keeps
         // whatever image it already shows.
         if (item.altImageName != null)
         {
            binding.wildIcon.setImageBitmap(item.altImage);
         }
      }
   }

   public class PayTableViewCashHolder extends PayTableViewBinder
   {
      public final ItemSlotInfoPaytableCashBinding binding;


      public PayTableViewCashHolder(ItemSlotInfoPaytableCashBinding binding)
      {
         super(binding.getRoot());

         this.binding = binding;
      }


      @Override
      public final void bind(PayTableItem item)
      {
         ItemSlotInfoPaytableBasicBinding b = ItemSlotInfoPaytableBasicBinding.bind((ViewGroup) binding.getRoot());

         b.icon.setImageBitmap(item.image);

         List<PayTableItemLine> lines = item.lines;
         PayTableItemLine l1 = lines.get(0);
         String txt = itemView.getContext()
                              .getResources()
                              .getString(R.string.val_format_label_pattern, l1.label, l1.value);

         // The title is the formatted first line, then a space, then the cash text, and the spans
         // below cover only the cash text.
         SpannableString ss = new SpannableString(txt);
         String s2 = itemView.getContext().getString(R.string.val_format_plus_dollars, item.cashValue);
         StyleSpan strongSpan = new StyleSpan(Typeface.BOLD);

         SpannableStringBuilder builder = SpannableStringBuilder.valueOf(TextUtils.concat(ss, " ", s2));
         // Span indices skip the title and the single space: with a title of 10 chars and a cash
         // text of 4, both spans cover 11 to 15.
         builder.setSpan(new RelativeSizeSpan(1.1f), ss.length() + 1, ss.length() + 1 + s2.length(), 0);
         builder.setSpan(strongSpan, ss.length() + 1, ss.length() + 1 + s2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
         b.titleText.setText(builder);

         PayTableItemLine l2 = lines.get(1);
         setLineText(b.subtitleText, l2);

         PayTableItemLine l3 = lines.get(2);
         setLineText(b.valueText, l3);


         // Set again on every bind, so a recycled holder always reports through the adapter's
         // current listener.
         binding.button.setOnClickListener(v ->
         {
            if (listener != null)
            {
               listener.onResult(1);
            }
         });
      }
   }


   public class PayTableViewHolder extends PayTableViewBinder
   {
      public final ItemSlotInfoPaytableBinding binding;

      public PayTableViewHolder(ItemSlotInfoPaytableBinding binding)
      {
         super(binding.getRoot());

         this.binding = binding;
      }


      @Override
      public final void bind(PayTableItem item)
      {
         // Same shared basic binding as the other holders, so the default layout must carry the
         // same view ids.
         ItemSlotInfoPaytableBasicBinding b = ItemSlotInfoPaytableBasicBinding.bind((ViewGroup) binding.getRoot());

         b.icon.setImageBitmap(item.image);

         List<PayTableItemLine> lines = item.lines;
         PayTableItemLine l1 = lines.get(0);
         setLineText(b.titleText, l1);

         PayTableItemLine l2 = lines.get(1);
         setLineText(b.subtitleText, l2);

         PayTableItemLine l3 = lines.get(2);
         setLineText(b.valueText, l3);
      }
   }
}
