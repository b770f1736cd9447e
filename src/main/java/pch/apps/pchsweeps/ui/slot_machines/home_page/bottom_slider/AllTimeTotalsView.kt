/*
 * Supplies the all-time totals page of the bottom slider. The base class init calls inflateContent
 * and then setupRecyclerAdapter, which inflate the totals layout into this view and attach a
 * ScoresRVAdapter to its list.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

import android.content.Context
import android.view.LayoutInflater
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.SlotsHomePageSliderAlltimeTotalsBinding

class AllTimeTotalsView(context: Context) : BottomSliderContentView(context) {

    override fun setActive(active: Boolean) {
        // Stubbed
    }

    override fun inflateContent(context: Context, root: BottomSliderContentView) {
        val v = LayoutInflater.from(context).inflate(R.layout.slots_home_page_slider_alltime_totals, root)
        binding = SlotsHomePageSliderAlltimeTotalsBinding.bind(v)
    }

    override fun setupRecyclerAdapter() {
        adapter = ScoresRVAdapter()
        binding.list.adapter = adapter
    }

    /**
     * These have no initializers because the base init assigns them before this class's own
     * initializers run; an initializer here would overwrite them.
     */
    lateinit var binding: SlotsHomePageSliderAlltimeTotalsBinding
        private set
    lateinit var adapter: ScoresRVAdapter
        private set
}
