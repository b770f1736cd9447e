/*
 * Defines the base layout that each toolbar variant extends, with nullable icon getters that
 * default to null so a subclass overrides only the icons it has. collectTogglers reads those
 * getters into one array, and resetTogglers walks that array to switch highlighted backgrounds
 * off. Subclasses call collectTogglers at the end of their constructor, once their binding exists.
 */
package pch.apps.pchsweeps.ui.toolbar.content

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import pch.apps.pchsweeps.ui.common.FlashyImageView
import pch.apps.pchsweeps.ui.toolbar.BackgroundColorToggler
import pch.apps.pchsweeps.ui.toolbar.LevelIcon
import pch.apps.pchsweeps.ui.toolbar.RewardsIcon
import pch.apps.pchsweeps.ui.toolbar.ToolbarStatusBadge
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon

abstract class ToolbarContent : RelativeLayout {
    var label: String? = null

    /**
     * Only collectTogglers replaces this array, so it always holds exactly the non-null icons
     * found at the last collection.
     */
    internal var togglers: Array<BackgroundColorToggler> = emptyArray()
        private set

    internal var toggler: BackgroundColorToggler? = null
    var iconsEnabled = true

    constructor(context: Context): super(context, null, 0)

    open val pchIcon: FlashyImageView? get() = null
    open val rewardsIcon: RewardsIcon? get() = null
    open val statusIcon: ToolbarStatusBadge? get() = null
    open val tokenIcon: TokenIcon? get() = null
    open val tokenLockIcon: View? get() = null
    open val tokenLockAnimation: Animator? get() = null
    open val userLevelIcon: LevelIcon? get() = null

    // Gathers the icons present in this content that can toggle their background color
    fun collectTogglers() {
        // Starting from empty means a repeated call rebuilds the array rather than appending
        // duplicates.
        this.togglers = emptyArray<BackgroundColorToggler>()

        // The order is rewards, status, token, then level; for example, the guest variant yields
        // just token and level.
        rewardsIcon?.let { this.togglers += it }
        statusIcon?.let { this.togglers += it }
        tokenIcon?.let { this.togglers += it }
        userLevelIcon?.let { this.togglers += it }
    }

    // Toggles back every icon whose background is currently toggled on
    internal fun resetTogglers() {
        togglers.forEach {
            if ( it.getIsToggledOn() ) {
                it.toggleBackgroundColor()
            }
        }
    }
}
