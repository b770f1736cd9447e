package pch.apps.libraries.slotcommons.component

import android.content.Context
import pch.apps.libraries.slotcommons.R

/**
 * Flip view component that holds {@link TopScorerLayout} as inner views.
 */
class TopScorersFlipView @JvmOverloads constructor(context: Context) : FlipView(context, null) {

    /**
     * These ids and the layout tell FlipView which inner views to use for the top scorer list.
     */
    override val topViewId get() = R.id.top_scorer

    override val bottomViewId get() = R.id.bottom_scorer

    override val layoutId get() = R.layout.slots_component_tournament_totals_top_scorer
}
