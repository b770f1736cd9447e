package pch.apps.pchsweeps.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import pch.apps.libraries.ui.common.StatusBadgeView
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.utils.FlashyHelper

/**
 * A status badge whose background switches between transparent and Black_55, and which passes
 * touches to the flash helper.
 */
class ToolbarStatusBadge(context: Context, attrs: AttributeSet?) : StatusBadgeView(context, attrs, 0), BackgroundColorToggler {

    @ColorInt
    override var currentColor: Int = Color.TRANSPARENT

    override val offColor: Int
        get() = Color.TRANSPARENT

    @ColorInt
    override val onColor: Int = ContextCompat.getColor(context, R.color.Black_55)

    val flashyHelper = FlashyHelper(getBadge(), 0)

    init {
        setBackgroundColor(currentColor)
    }

    /**
     * Flash animations are only set up when badge data is present, using the badge's level colour.
     */
    override fun setUpBadge(data: UserBadgeData?) {
        super.setUpBadge(data)

        data?.run {
            flashyHelper.setupFlashAnimations(this@ToolbarStatusBadge.getBadge(), levelColor)
        }
    }

    override fun toggleBackgroundColor() {
        // The default toggle in the interface is picked on purpose over any toggle inherited from
        // the superclass.
        super<BackgroundColorToggler>.toggleBackgroundColor()
    }

    /**
     * The badge counts as on only when the current colour is exactly onColor. Any other colour
     * reads as off, so the next target is onColor.
     */
    override fun getIsToggledOn(): Boolean {
        return currentColor == onColor
    }

    override val targetColor: Int
        get() {
        return if (getIsToggledOn()) offColor else onColor
    }

    override fun getTextFontSize(): Int {
        return resources.getDimensionPixelSize(R.dimen.toolbar_status_badge_text_size)
    }

    override val animatedView: View
        get() {
        return this
    }

    /**
     * The flash helper sees every touch first, and the normal touch handling still decides the
     * result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        flashyHelper.onTouch(this, event)
        return super.onTouchEvent(event)
    }

    /** The VIP tier the badge shows; setInitials draws it. */
    var badgeStatus: VipBadgeStatus = VipBadgeStatus.AVERAGE

    /**
     * Draws the badge of badgeStatus as the VIP drop down does: the four named tiers have their own
     * badge and no initials, a plain player gets the empty badge with the initials.
     */
    fun setInitials(initials: String) {
        val resourceId = when (badgeStatus) {
            VipBadgeStatus.VIP_ELITE -> R.drawable.badge_vip_elite
            VipBadgeStatus.VIP -> R.drawable.badge_vip
            VipBadgeStatus.STAR -> R.drawable.badge_star
            VipBadgeStatus.SUPER_STAR -> R.drawable.badge_super_star
            else -> R.drawable.badge_empty
        }
        val shownInitials = if (badgeStatus == VipBadgeStatus.AVERAGE) initials else ""
        setUpBadge(UserBadgeData(resourceId, shownInitials, 0, badgeStatus.name))
    }

    /** Tints the plain player badge with the user's level colour; the named tiers keep their own colours. */
    fun setColorFilter(@ColorInt color: Int) {
        if (badgeStatus == VipBadgeStatus.AVERAGE) {
            getBadge().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
