package pch.apps.pchsweeps.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The dashboard's tile list: a RecyclerView that takes the full height of its items instead of
 * scrolling inside its own bounds, so the screen around it scrolls and moves it as one block.
 */
class ExpandableHeightRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (!expanded) {
            super.onMeasure(widthSpec, heightSpec)
            return
        }
        // The largest size a measure spec carries, as an upper bound, so every item is laid out.
        val expandedHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandedHeightSpec)
    }

    /** Whether the list takes its items' full height (the default) or scrolls in its own bounds. */
    private var expanded = true

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        requestLayout()
    }
}
