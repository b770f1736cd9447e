package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.squareup.picasso.Picasso

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.SlotsHomePageDailyEventsViewBinding

/**
 * Frame layout that holds the inflated daily events layout as its only child.
 */
class DailyEventsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SlotsHomePageDailyEventsViewBinding

    init {
        // Inflated without attaching so the root keeps its own layout params when added next.
        binding = SlotsHomePageDailyEventsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Shows the day's event banner; without one, the banner of the round the player is on, and
     * past the round banners the 2MM banner. Banner names are relative to baseUrl; with none to
     * show the view is gone.
     */
    fun updateBanner(baseUrl: String, eventBanner: String, round: Int, roundBanners: List<String>, twoMMBanner: String) {
        val banner = when {
            eventBanner.isNotEmpty() -> eventBanner
            round in roundBanners.indices -> roundBanners[round]
            else -> twoMMBanner
        }
        if (banner.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        Picasso.get().load(baseUrl + banner).into(binding.image)
    }
}
