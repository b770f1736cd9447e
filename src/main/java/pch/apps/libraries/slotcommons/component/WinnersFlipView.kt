package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet
import pch.apps.libraries.slotcommons.R

/**
 * Flip view component that holds {@link WinnerLayout} as inner views.
 */
class WinnersFlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlipView(context, attrs) {

    /**
     * Ids of the two inner winner views within the layout below, which FlipView flips between.
     */
    override val topViewId get() = R.id.top_winner

    override val bottomViewId get() = R.id.bottom_winner

    override val layoutId get() = R.layout.slots_component_leaderboard_yesterday
}
