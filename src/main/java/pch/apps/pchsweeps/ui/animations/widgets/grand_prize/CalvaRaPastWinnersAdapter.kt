/*
 * Lists past grand-prize winners in a RecyclerView. Callers fill the public pastWinners list. Each
 * row is inflated from one layout and bound to a winner's Picasso-loaded thumbnail, shortened
 * prize name, formatted date, name and location strings, and an optional give-away line. The
 * adapter sends no change notifications itself, so code that edits the list must send them.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.ViewCalvaRaPastWinnerBinding
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaWinner
import pch.apps.pchsweeps.utils.TimeUtils

class CalvaRaPastWinnersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pastWinners = ArrayList<CalvaRaWinner>()

    override fun getItemCount(): Int {
        return pastWinners.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever makes PastWinnerVH, so this cast holds for every bound
        // holder.
        val vh = holder as PastWinnerVH
        val model = pastWinners[position]

        with(vh.binding) {
            Picasso.get().load(model.prizeThumbnail).into(thumbnailView)

            // A 35-character name becomes its first 30 characters plus "...", 33 in all; a name of
            // exactly 30 stays whole.
            val prizeName = if (model.prizeName.length > 30) {
                model.prizeName.substring(0, 30) + "..."
            } else {
                model.prizeName
            }
            val firstName = model.winnerFirstName
            val lastName = model.winnerLastName ?: ""
            // A null or empty last name gives both an empty last name and no dot, so the format
            // string gets two empty parts.
            val lastNameSuffix = if (model.winnerLastName.isNullOrEmpty()) "" else "."
            val city = model.city ?: ""
            val state = model.state ?: ""

            prizeNameView.text = prizeName
            dateView.text = TimeUtils.formatDate("EEEE, MMM. dd, yyyy", model.date)
            winnerView.text = root.resources.getString(R.string.ptp_winner_name, firstName, lastName, lastNameSuffix)
            locationView.text = root.resources.getString(R.string.ptp_winner_location, city, state)

            // Both branches set the give-away text and visibility, so a recycled row never keeps
            // those of its earlier item.
            if (!model.giveAway.isNullOrEmpty()) {
                val text = root.resources.getString(R.string.ptp_give_away, model.giveAway)
                giveAwayView.text = text
                giveAwayView.visibility = View.VISIBLE
            } else {
                giveAwayView.text = null
                giveAwayView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to itself; parent is passed only
        // so the layout params resolve.
        val view = inflater.inflate(R.layout.view_grand_prize_past_winner, parent, false)
        return PastWinnerVH(ViewCalvaRaPastWinnerBinding.bind(view))
    }

    /**
     * Keeps the binding so binding reaches the row's views without lookups.
     */
    class PastWinnerVH(val binding: ViewCalvaRaPastWinnerBinding) : RecyclerView.ViewHolder(binding.root)
}
