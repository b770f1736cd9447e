/*
 * Lays out exactly eleven pay table cards in a fixed, non-scrolling four-span grid that is shifted
 * and scaled to fit its container. setItems builds the display order and installs the adapter;
 * onMeasure then scales the whole view once to fit its parent, centers it horizontally and only
 * then makes it visible. The item decorator gives each adapter position a fixed vertical shift
 * built from the same pixel sizes the constructor reads, so the shifts depend on that exact order.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup.paytable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener;
import pch.apps.pchsweeps.R;

public class PayTableRecyclerView extends RecyclerView
{
   /**
    * Pixel sizes read once from dimension resources and shared by onMeasure and the decorator.
    */
   public int topPadding, wideSpacing, narrowSpacing, bottomSpacing;
   /**
    * Set once scaling has been applied so later measure passes leave scale and margins alone.
    */
   public boolean scaled;


   public PayTableRecyclerView(Context context, @Nullable AttributeSet attrs)
   {
      this(context, attrs, 0);
   }


   public PayTableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
   {
      super(context, attrs, 0);

      topPadding = getResources().getDimensionPixelSize(R.dimen.paytable_top_padding);
      wideSpacing = getResources().getDimensionPixelSize(R.dimen.paytable_vertical_spacing_wide);
      bottomSpacing = getResources().getDimensionPixelSize(R.dimen.paytable_vertical_spacing_bottom);
      narrowSpacing = getResources().getDimensionPixelSize(R.dimen.paytable_vertical_spacing_narrow);

      setLayoutManager(new PayTableGridLayoutManager());
      setHasFixedSize(false);
      addItemDecoration(new PayTableItemDecorator());
      // Stays hidden until onMeasure has scaled it, so the unscaled layout is never shown.
      setVisibility(View.INVISIBLE);
   }


   public final void setItems(@NonNull PayTableItem firstItem, @NonNull ArrayList<PayTableItem> items, @NonNull PayTableItem lastItem, GenericDlgCompleteListener listener)
   throws IllegalArgumentException
   {
      // Exactly nine items are needed, giving eleven with the first and last; any other count
      // throws and no adapter is set.
      if (items.size() != 9)
      {
         throw new IllegalArgumentException("PaytableRecyclerView needs 11 items total to work properly");
      }

      // Resulting order: position 0 is firstItem, 1 to 6 are items 0 to 5, 7 is lastItem, and 8 to
      // 10 are items 6 to 8.
      ArrayList<PayTableItem> displayItems = new ArrayList<>();

      // Place the first item at the start of the list
      displayItems.add(firstItem);

      // Add the first six items of the given list
      List<PayTableItem> ns = items.subList(0, 6);
      displayItems.addAll(ns);

      // Add the last item right after those six items
      displayItems.add(lastItem);

      // Add the remaining items of the given list
      List<PayTableItem> nd = items.subList(6, items.size());
      displayItems.addAll(nd);

      setAdapter(new PayTableAdapter(displayItems, listener));
   }



   @Override
   public final void onMeasure(int widthSpec, int heightSpec)
   {
      super.onMeasure(widthSpec, heightSpec);

      // If we've already been scaled, we're in Edit mode or we're not laid out inside a parent yet...
      if (isInEditMode() || getParent() == null || !(getParent() instanceof View) ||
          getParent().getParent() == null || !(getParent().getParent() instanceof View) ||
          getWidth() == 0 || getHeight() == 0 || scaled)
      {
         return;
      }


      // Scale the view to fit its parent and center it horizontally
      View container = (View) getParent();
      // Set before scaling so any measure pass triggered by the layout-param change below returns
      // early.
      scaled = true;

      // scale based on which direction is smaller
      float verticalScale = ((container.getHeight() * .95f) / (getHeight() - bottomSpacing));
      float horizontalScale = ((container.getWidth() * .95f) / ((float) getWidth()));
      float scale = Math.min(verticalScale, horizontalScale);

      setScaleX(scale);
      setScaleY(scale);

      // The cast requires the parent to supply FrameLayout layout params; any other type throws
      // ClassCastException.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
      // The margin centers the unscaled width; scaling pivots on the view's center by default, so
      // the scaled content stays centered as well.
      layoutParams.leftMargin = (container.getWidth() - getWidth()) / 2;
      layoutParams.topMargin = topPadding;
      setLayoutParams(layoutParams);

      setVisibility(View.VISIBLE);
   }


   public class PayTableGridLayoutManager extends StaggeredGridLayoutManager
   {
      public PayTableGridLayoutManager()
      {
         // Four spans in horizontal orientation, with scrolling turned off both ways below, so all
         // eleven cards must fit on screen at once.
         super(4, StaggeredGridLayoutManager.HORIZONTAL);

         setAutoMeasureEnabled(true);
      }

      @Override
      public final boolean canScrollVertically()
      {
         return false;
      }

      @Override
      public final boolean canScrollHorizontally()
      {
         return false;
      }
   }


   public class PayTableItemDecorator extends RecyclerView.ItemDecoration
   {
      @Override
      public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
      {
         super.getItemOffsets(outRect, view, parent, state);

         // A view not bound to a position gives -1, which takes the default case.
         int position = parent.getChildAdapterPosition(view);

         // Shift each item vertically according to its position in the grid
         switch (position)
         {
            case 0:
            case 4:
            case 8:
               outRect.bottom = 0;
               break;
            case 1:
               outRect.bottom = -narrowSpacing;
               break;
            case 7:
               outRect.bottom = bottomSpacing;
               break;
            case 2:
               outRect.bottom = topPadding - narrowSpacing;
               break;
            case 5:
            case 9:
               outRect.bottom = topPadding;
               break;
            case 3:
               outRect.bottom = wideSpacing - narrowSpacing;
               break;
            // Positions 6 and 10 land here, along with any position not listed.
            default:
               outRect.bottom = wideSpacing;
               break;
         }

         switch (position)
         {
            case 0:
            case 4:
            case 8:
               outRect.top = 0;
               break;
            case 1:
               outRect.top = narrowSpacing;
               break;
            case 7:
               outRect.top = -bottomSpacing;
               break;
            case 2:
               outRect.top = narrowSpacing - topPadding;
               break;
            case 5:
            case 9:
               outRect.top = -topPadding;
               break;
            case 3:
               outRect.top = narrowSpacing - wideSpacing;
               break;
            default:
               outRect.top = -wideSpacing;
               break;
         }
      }
   }
}
