/*
 * Renders a vertical list of day entries, each either a full winners card or a placeholder for
 * days whose winners are pending or absent. Each day's WinnerViewType ordinal is its view type, so
 * onCreateViewHolder inflates one of two bindings and onBindViewHolder casts the holder back to
 * match. The winners card holds a nested RecyclerView whose WinnersAdapter is created once per
 * holder and refilled on every bind. The backgroundColor string styles both card kinds, and
 * onBackToLobby runs when the placeholder's back-to-lobby view is tapped.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import pch.apps.libraries.ui.utils.ktx.toUpperCamelCase
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashPendingWinnersViewHolderBinding
import pch.apps.pchsweeps.databinding.DailyCashWinnersViewHolderBinding
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.DailyWinners
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.WinnerViewType

@SuppressLint("NotifyDataSetChanged")
class WinnersTableAdapter(
    val backgroundColor: String,
    listOfDays: ArrayList<DailyWinners>,
    val onBackToLobby: (() -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class WinnersVH(val binding: DailyCashWinnersViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
    class NoWinnersVH(val binding: DailyCashPendingWinnersViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    /**
     * Holds the same ArrayList the caller passed, typed as a read-only List; the caller's later
     * changes appear only after it notifies this adapter.
     */
    val days: List<DailyWinners> = listOfDays

    override fun getItemCount(): Int {
        return days.size
    }

    override fun getItemViewType(position: Int): Int {
        // Create and bind both compare against the same ordinals, so reordering the enum still
        // keeps them consistent.
        return days[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == WinnerViewType.WINNERS_READY.ordinal) {
            val wholeViewHolder = holder as WinnersVH
            val data = days[position]
            // region main winner block
            val bigWinnerBox = wholeViewHolder.binding.bigWinnerBox
            wholeViewHolder.binding.bigWinnerBox.setHeaderBackgroundColor(backgroundColor)
            // The empty-string fallbacks make a missing bigWinner clear the fields instead of
            // keeping text from a recycled holder.
            bigWinnerBox.userNameTV.text = data.bigWinner?.name?.toUpperCamelCase() ?: ""
            bigWinnerBox.locationTV.text = data.bigWinner?.location?.uppercase(Locale.getDefault()) ?: ""

            bigWinnerBox.prizeTV.text = wholeViewHolder.binding.root.resources.getString(
                R.string.fenravio_gift_card,
                data.bigWinner?.prize?.uppercase(Locale.getDefault())
            )
            bigWinnerBox.dateTV.text = data.bigWinner?.date?.uppercase(Locale.getDefault()) ?: ""
            // endregion

            // region winners list
            data.winnerList?.let { dailyWinnerList ->
                val winnersAdapter = wholeViewHolder.binding.winnersList.adapter as WinnersAdapter
                // Clearing before addAll replaces the nested list rather than appending to it. A
                // null winnerList skips this block and leaves whatever the nested adapter already
                // holds.
                winnersAdapter.items.clear()
                winnersAdapter.items.addAll(dailyWinnerList)
                // A full refresh is used because the whole list is swapped; this call is why the
                // class suppresses the NotifyDataSetChanged lint check.
                winnersAdapter.notifyDataSetChanged()
            }
            //endregion
        } else {
            // Every type other than WINNERS_READY reaches this branch, so the pending and empty
            // cases share one layout.
            val noWinnersVH = holder as NoWinnersVH
            // region no winners block view
            val isPendingViewUsed = (viewType == WinnerViewType.WINNERS_PENDING.ordinal)
            val background = noWinnersVH.binding.noWinners.messageContainer.background
            val backToLobbyTV = noWinnersVH.binding.backToLobby
            val contentRoot = noWinnersVH.binding.root
            val titleText: AppCompatTextView = noWinnersVH.binding.noWinners.titleText
            val messageText: AppCompatTextView = noWinnersVH.binding.noWinners.messageText
            val icon = noWinnersVH.binding.noWinners.icon
            // set back to lobby text view
            backToLobbyTV.setTextColor(backgroundColor)
            // The listener is set again on each bind, so a recycled view calls this adapter's
            // callback.
            backToLobbyTV.setOnClickListener {
                onBackToLobby()
            }
            // background color for message container
            (background as GradientDrawable).setColor(Color.parseColor(backgroundColor))

            // Each branch sets the message, the title visibility and the icon, so a recycled
            // placeholder never shows the other branch's text or image.
            if (isPendingViewUsed) {
                messageText.text = contentRoot.resources.getString(R.string.fenravio_winners_not_announced)
                // One fixed line plus uniform auto-size below makes the pending message shrink to
                // fit instead of wrapping.
                messageText.setLines(1)
                titleText.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_eye_empty)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    messageText,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    titleText,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
            } else {
                messageText.text = contentRoot.resources.getString(R.string.fenravio_winners_empty)
                // The empty-state message may wrap to between 1 and 10 lines.
                messageText.maxLines = 10
                messageText.minLines = 1
                titleText.visibility = View.GONE
                icon.setImageResource(R.drawable.ic_recycle_glass)
            }
            //endregion
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == WinnerViewType.WINNERS_READY.ordinal) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val viewHolder = DailyCashWinnersViewHolderBinding.inflate(layoutInflater, parent, false)

            // winners adapter
            val recyclerView = viewHolder.winnersList.apply {
                // The nested list gets its layout manager and adapter only here, so binding just
                // replaces the items of the existing WinnersAdapter.
                layoutManager = LinearLayoutManager(parent.context)
                adapter = WinnersAdapter()
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the nested list cannot move further
                    // down, for example when its last row is fully shown. The container then turns
                    // INVISIBLE and keeps its layout space, and it becomes visible again when
                    // scrolling back up.
                    val shouldShowShadowContainer = recyclerView.canScrollVertically(1) == false
                    if (shouldShowShadowContainer) {
                        viewHolder.container.visibility = View.INVISIBLE
                    } else {
                        viewHolder.container.visibility = View.VISIBLE
                    }

                }
            })

            return WinnersVH(viewHolder)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            // This binding serves both pending and empty days; onBindViewHolder sets the content
            // for each.
            val viewHolder = DailyCashPendingWinnersViewHolderBinding.inflate(layoutInflater, parent, false)

            return NoWinnersVH(viewHolder)
        }
    }
}
