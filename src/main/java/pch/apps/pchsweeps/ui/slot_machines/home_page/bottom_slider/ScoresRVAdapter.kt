/*
 * Lists scoreboard entries as rows of name and score, and pads the list so that at least five rows
 * show. setItems copies the input and pads it with blank entries. onBindViewHolder prefixes each
 * non-blank name with its rank and shortens it, while blank padding rows stay empty.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.databinding.ItemSlotHomePageSliderBoxListBinding

class ScoresRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<ScoreboardItem> = arrayListOf() //This is our items array

    fun setItems(items: List<ScoreboardItem>) {
        // Copying first keeps the padding from changing the caller's list.
        this.items = ArrayList(items)
        // Adds blank entries until there are five. For example, 2 items gain 3 blanks and 7 items
        // gain none.
        while ((5 - this.items.size) > 0) {
            this.items.add(ScoreboardItem("", ""))
        }
    }

    /**
     * How many items are there.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This is the binder. What will happen when we have a viewHolder.
     *
     * @param holder   the viewHolder associated with this item.
     * @param position the position in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ScoresViewHolder.
        val viewHolder = holder as ScoresViewHolder
        var text = items[position].name
        // Blank names skip the rank prefix, so padding rows show nothing. A name at position 0
        // becomes "1. " followed by the truncated name.
        if (!TextUtils.isEmpty(text)) {
            text = "${position + 1}. ${StringUtils.truncateName(10, text, false)}"
        }
        viewHolder.nameView.text = text
        viewHolder.scoreView.text = items[position].score
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSlotHomePageSliderBoxListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ScoresViewHolder(binding)
    }

    inner class ScoresViewHolder(binding: ItemSlotHomePageSliderBoxListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.titleText
        val scoreView: TextView = binding.valueText

    }
}
