package pch.apps.pchsweeps.mvp.presenter.dashboard

import android.util.Pair

/**
 * RejectBonusChestPairCombiner — combines two boolean flags into a Pair for the bonus chest rejection.
 */
internal object RejectBonusChestPairCombiner : (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    /**
     * The first flag becomes Pair.first and the second Pair.second.
     */
    override fun invoke(received: Boolean, viewed: Boolean) =
        Pair(received, viewed)
}
