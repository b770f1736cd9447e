package pch.apps.pchsweeps.ui.toolbar.content

import android.animation.Animator
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.NavBarContentGuestBinding
import pch.apps.pchsweeps.ui.common.FlashyImageView
import pch.apps.pchsweeps.ui.toolbar.LevelIcon
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon

/**
 * Guest variant of the toolbar: shows the flashy icon, a locked token and the user level, with no
 * rewards or status badge.
 */
class GuestToolbarContent : ToolbarContent {
    private var iconCentered = false
    private val binding: NavBarContentGuestBinding

    constructor(context: Context) : super(context) {
        binding = NavBarContentGuestBinding.inflate(LayoutInflater.from(context), this)

        // Start with the default level image, regardless of the last known level
        binding.levelIcon.setUserLevelImage(R.drawable.img_userlevel1)
        // Must run after inflation, since the overridden icon getters read the binding; rewards
        // and status stay null here, so only token and level are collected.
        collectTogglers()
        // Lets the centered icon and the lock animation draw beyond this frame's bounds.
        clipChildren = false
    }

    override val pchIcon: FlashyImageView get() = binding.flashyImage
    override val tokenIcon: TokenIcon get() = binding.lockedToken.getTokenIcon()
    override val tokenLockAnimation: Animator get() = binding.lockedToken.getTokenLockIconAnimation()
    override val tokenLockIcon: View get() = binding.lockedToken.getTokenLockIcon()
    override val userLevelIcon: LevelIcon get() = binding.levelIcon

    /**
     * Centering waits until both this frame and the icon have a measured size, because the offset
     * needs the icon width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Only do this once... when the layout is *roughly* modified the first time...
        if (!iconCentered && width > 0 && height > 0 && binding.flashyImage.width > 0) {
            // Set before moving the icon so that the relayout the move may cause does not center
            // it again.
            iconCentered = true

            // Center the icon on the screen: half the screen width minus half the icon width
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            val metrics = DisplayMetrics()
            display.defaultDisplay.getMetrics(metrics)
            // For example, a 1080 px screen and a 120 px icon give 540 - 60 = 480.
            val centeredX = (metrics.widthPixels / 2f) - (binding.flashyImage.width / 2f)

            // Reset the position relative to this frame
            binding.flashyImage.x = centeredX - this.x
        }
    }
}
