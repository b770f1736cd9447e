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
    override val topViewId = R.id.top_winner

    override val bottomViewId = R.id.bottom_winner

    override val layoutId = R.layout.slots_component_leaderboard_yesterday
}
