/*
 * Shows a fixed list of app offers in a RecyclerView, with one row per AppOffer. Each row's holder
 * receives the tap callback and calls it with that row's offerId. The list is never changed after
 * construction, so new offers need a new adapter.
 */
package pch.apps.pchsweeps.ui.app_wall_v2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.AppWallV2ListItemBinding
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer

class AppsAdapter(private val appsList: List<AppOffer>,
				  private val onTapAppListener: (String) -> Unit) : RecyclerView.Adapter<AppsAdapter.AppHolder>() {

	class AppHolder(val binding: AppWallV2ListItemBinding,
					val onTapAppListener: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

		companion object {
			const val DEFAULT_VALUE: Int = 0
		}

		/**
		 * With an empty image URL no load is started; any pending load is cancelled and the icon
		 * cleared. The favicon is shown while loading and on failure.
		 */
		fun populate(app: AppOffer) {
			when {
				app.img.isNotEmpty() -> {
					// Loading into the same ImageView supersedes any earlier request for it, so a
					// recycled row does not show a stale icon.
					Picasso.get().load(app.img).placeholder(R.drawable.ic_logo_ths_favicon).error(R.drawable.ic_logo_ths_favicon).into(binding.iconImage)
				}
				else -> {
					Picasso.get().cancelRequest(binding.iconImage)
					binding.iconImage.setImageDrawable(null)
				}
			}
			binding.subtitleText.text = app.offerName
			binding.titleText.text = app.instructions
			// The listener is set again on every bind, so a recycled row reports the offer it
			// currently shows.
			binding.actionButton.setOnClickListener { onTapAppListener(app.offerId) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
		// attachToParent is false because the RecyclerView adds the row view itself.
		return AppHolder(
				AppWallV2ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				onTapAppListener
		)
	}

	override fun getItemCount(): Int {
		return appsList.size
	}

	override fun onBindViewHolder(holder: AppHolder, position: Int) {
		holder.populate(appsList[position])
	}
}
