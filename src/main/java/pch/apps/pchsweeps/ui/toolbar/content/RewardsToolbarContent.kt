package pch.apps.pchsweeps.ui.toolbar.content

import android.content.Context
import android.view.LayoutInflater
import pch.apps.pchsweeps.databinding.ViewRewardsToolbarContentBinding
import pch.apps.pchsweeps.ui.toolbar.LevelIcon
import pch.apps.pchsweeps.ui.toolbar.RewardsIcon
import pch.apps.pchsweeps.ui.toolbar.ToolbarStatusBadge
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon

/**
 * Rewards variant: every icon except the flashy one and the token lock.
 */
class RewardsToolbarContent : ToolbarContent {
    private val binding: ViewRewardsToolbarContentBinding

    constructor(context: Context) : super(context) {
        binding = ViewRewardsToolbarContentBinding.inflate(LayoutInflater.from(context), this)
        // Called after the binding is set so the getters below return real views and all four
        // icons become togglers.
        collectTogglers()
    }

    override val rewardsIcon: RewardsIcon get() = binding.rewardsLL
    override val statusIcon: ToolbarStatusBadge get() = binding.statusBadgeRL
    override val tokenIcon: TokenIcon get() = binding.tokensLL
    override val userLevelIcon: LevelIcon get() = binding.userLevelLL
}
