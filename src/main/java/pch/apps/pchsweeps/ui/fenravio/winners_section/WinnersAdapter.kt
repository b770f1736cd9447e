/*
 * Recycler adapter that renders each Winner in the public items list as one row showing its name
 * and prize. Callers change items directly, and nothing here calls the notify methods, so the
 * caller must signal changes for rows to refresh.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pch.apps.libraries.ui.utils.ktx.toUpperCamelCase
import pch.apps.pchsweeps.databinding.DailyCashWinnerViewHolderBinding
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.Winner

class WinnersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<Winner>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds holder views itself.
        val binding = DailyCashWinnerViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WinnerVH(binding = binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // onCreateViewHolder only ever builds WinnerVH, so this cast holds for every holder.
        val vh = holder as WinnerVH
        vh.binding.apply {
            nameText.text = item.name.toUpperCamelCase().orEmpty()
            amountText.text = item.prize
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager
    }

    inner class WinnerVH(val binding: DailyCashWinnerViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
