/*
 * Builds the toolbar content that shows rewards, status badge, token and level icons, all inflated
 * from one binding whose views the overridden getters return. Calling collectTogglers after
 * inflation gives this content all four icons as background togglers.
 */
package pch.apps.pchsweeps.ui.toolbar.content

import android.content.Context
import android.view.LayoutInflater
import pch.apps.pchsweeps.databinding.ViewRewardsToolbarContentBinding
import pch.apps.pchsweeps.ui.toolbar.LevelIcon
import pch.apps.pchsweeps.ui.toolbar.RewardsIcon
import pch.apps.pchsweeps.ui.toolbar.ToolbarStatusBadge
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon

class RewardsToolbarContent : ToolbarContent {
    private val binding: ViewRewardsToolbarContentBinding

    constructor(context: Context) : super(context) {
        binding = ViewRewardsToolbarContentBinding.inflate(LayoutInflater.from(context), this)
        // This must come after the inflate above, since the overridden getters read the binding.
        collectTogglers()
    }

    override val rewardsIcon: RewardsIcon get() = binding.rewardsIcon
    override val statusIcon: ToolbarStatusBadge get() = binding.statusBadge
    override val tokenIcon: TokenIcon get() = binding.tokenIcon
    override val userLevelIcon: LevelIcon get() = binding.levelIcon
}
