/*
 * Adapts a list of SpinnerItem to a spinner and treats the first entry as a disabled placeholder.
 * getView inflates spinner_item rows and caches their label in a holder stored as the view tag.
 * BaseAdapter's getDropDownView goes through getView, and the override then colours the
 * placeholder gray and the other rows black.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.SpinnerItem

class SpinnerAdapter(context: Context, valuesList: List<SpinnerItem>) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private val items = valuesList

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        var textView = view.findViewById<View>(R.id.value) as TextView
        if (position == 0) {
            textView.setTextColor(Color.GRAY)
        } else {
            textView.setTextColor(Color.BLACK)
        }
        return view
    }

    /**
     * Disabling position 0 keeps the placeholder from being chosen in the dropdown list.
     */
    override fun isEnabled(position: Int): Boolean {
        return if (position == 0) {
            false
        } else {
            true
        }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Every row reports id 0, so item ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ItemRowHolder
        val view: View
        // Check if this view was not already recycled
        if (convertView == null) {
            view = mInflater.inflate(R.layout.spinner_item, parent, false)
            viewHolder = ItemRowHolder(view)
            // Save the view holder for better performance
            view.tag = viewHolder
        } else {
            // Get the view holder for better performance
            view = convertView
            // A recycled row must carry an ItemRowHolder tag, and only rows inflated above set
            // one.
            viewHolder = convertView.tag as ItemRowHolder
        }
        // This set the data to the views
        val textForRow = items[position]
        viewHolder.label.text = textForRow.displayName

        return view
    }

    class ItemRowHolder(view: View?) {

        /**
         * If view is null or lacks R.id.value, the cast to TextView throws.
         */
        val label: TextView = view?.findViewById<View>(R.id.value) as TextView
    }
}
