/*
 * Places items seven per row in a vertical grid whose canScrollVertically always returns false, so
 * the grid never scrolls vertically.
 */
package pch.apps.libraries.slotcommons.home

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonVerticalGridLayoutManager(context: Context?) : GridLayoutManager(context, 7, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
