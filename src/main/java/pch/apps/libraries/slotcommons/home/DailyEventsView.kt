package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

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
}
