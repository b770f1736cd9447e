/*
 * A custom RelativeLayout that inflates the horizontal life feed item layout as its only child and
 * exposes that child's view binding. It also reads column and row limits from integer resources
 * when it is constructed.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.ItemHorizontalLifeFeedBinding

class BSLifeFeedView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    val columnCount: Int = context.resources.getInteger(R.integer.lifefeed_max_column)
    val rowCount: Int = context.resources.getInteger(R.integer.lifefeed_max_rows)
    val binding: ItemHorizontalLifeFeedBinding

    init {
        // The layout is inflated unattached, so addView adds it exactly once and the binding is
        // made on that child.
        val v = LayoutInflater.from(context).inflate(R.layout.item_horizontal_life_feed, this, false)

        addView(v)
        binding = ItemHorizontalLifeFeedBinding.bind(v)
    }
}
