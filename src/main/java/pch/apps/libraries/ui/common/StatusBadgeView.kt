/*
 * Shows a user badge, made of a badge image tinted by a level color, initials text in a bold asset
 * font, and a glowing circle. They sit inside a container whose size can be set by the innerSize
 * attribute. The constructor inflates and binds the layout, sets up the text, and then sizes the
 * container, so the bindings exist before any getter is used. setUpBadge fills the views from
 * UserBadgeData. The float-animator factories each give a ValueAnimator whose update listener is a
 * BadgeAnimationUpdateListener built with this view and a different integer.
 */
package pch.apps.libraries.ui.common

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import app.animation.listeners.BadgeAnimationUpdateListener
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.databinding.ViewStatusBadgeBinding

open class StatusBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewStatusBadgeBinding
    var innerHeight: Int
    var innerWidth: Int
    var paddingPx: Float = 0f

    /**
     * This is called from init, so an override runs before the subclass's own properties are set
     * and must not depend on them. The result is in pixels, because it is applied with
     * COMPLEX_UNIT_PX.
     */
    open fun getTextFontSize(): Int {
        return resources.getDimensionPixelSize(R.dimen.view_32dp)
    }
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_status_badge, this, false)
        addView(view)
        binding = ViewStatusBadgeBinding.bind(view)
        val typeface = Typeface.createFromAsset(context.assets, this.context.getString(R.string.fonts_open_sans_bold))
        binding.tvUserInitials.setTypeface(typeface)
        binding.tvUserInitials.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize().toFloat())
        // When no params are set, the fallbacks -1 and -2 equal MATCH_PARENT and WRAP_CONTENT. The
        // container then fills the parent's height and wraps its content's width.
        val params = this.layoutParams
        innerHeight = if (params != null) params.height else -1
        innerWidth = if (params != null) params.width else -2
        if (attrs != null) {
            val typedArray = this.context.getTheme().obtainStyledAttributes(attrs, R.styleable.UIStatusBadgeView, 0, 0)

            try {
                val innerSize = typedArray.getDimensionPixelSize(R.styleable.UIStatusBadgeView_innerSize, 0)
                // A missing or 0 innerSize keeps the fallbacks. Any other value makes the
                // container square, for example 48 px gives 48 by 48.
                if (innerSize != 0) {
                    innerHeight = innerSize
                    innerWidth = innerSize
                }
            } finally {
                typedArray.recycle()
            }
        }

        // The cast needs the container's layout params to be RelativeLayout.LayoutParams, or it
        // throws ClassCastException.
        val containerParams = getBadgeContainer().getLayoutParams() as RelativeLayout.LayoutParams
        containerParams.height = innerHeight
        containerParams.width = innerWidth
        getBadgeContainer().setLayoutParams(containerParams)
        this.setGravity(Gravity.CENTER)
    }

    fun getGlowingCircle(): ImageView {
        return binding.glowingCircle
    }

    fun getBadge(): ImageView {
        return binding.ivBadge
    }

    fun getBadgeContainer(): RelativeLayout {
        return binding.badgeContainer
    }



    /**
     * The long animator runs 500 ms and the short one 200 ms. The two factories below take their
     * duration in ms from the caller. All four differ only in duration and in the integer passed
     * to the listener.
     */
    fun createLongFloatAnimator(from: Float, to: Float): ValueAnimator {
        val animator = ValueAnimator.ofObject(FloatEvaluator(), from, to)
        return animator.apply {
            duration = 500L
            addUpdateListener(BadgeAnimationUpdateListener(this@StatusBadgeView, 1))
        }
    }
    fun createShortFloatAnimator(from: Float, to: Float): ValueAnimator {
        val animator = ValueAnimator.ofObject(FloatEvaluator(), from, to)
        return animator.apply {
            duration = 200L
            addUpdateListener(BadgeAnimationUpdateListener(this@StatusBadgeView, 0))
        }
    }
    /**
     * A negative duration makes ValueAnimator throw IllegalArgumentException.
     */
    fun createFloatAnimator(from: Float, to: Float, possiblyDuration: Int): ValueAnimator {
        val animator = ValueAnimator.ofObject(FloatEvaluator(), from, to)
        return animator.apply {
            duration = possiblyDuration.toLong()
            addUpdateListener(BadgeAnimationUpdateListener(this@StatusBadgeView, 2))
        }
    }

    fun createSecondaryFloatAnimator(from: Float, to: Float, possibleDuration: Int): ValueAnimator {
        val animator = ValueAnimator.ofObject(FloatEvaluator(), from, to)
        return animator.apply {
            duration = possibleDuration.toLong()
            addUpdateListener(BadgeAnimationUpdateListener(this@StatusBadgeView, 3))
        }
    }



    /**
     * Null data or a resourceId of 0 changes nothing, so whatever badge was set before stays on
     * screen. A levelColor of 0 removes the tint instead of applying a transparent one. The
     * glowing circle is tinted white each time a badge is applied.
     */
    open fun setUpBadge(userBadgeData: UserBadgeData?) {
        if (userBadgeData != null) {
            userBadgeData.resourceId.let { resourceId ->
                if (resourceId != 0) {
                    getBadge().setImageResource(resourceId)
                    userBadgeData.levelColor.let {
                        if (it != 0) {
                            // SRC_IN keeps the image's alpha shape and fills it with the level
                            // color.
                            getBadge().setColorFilter(it, PorterDuff.Mode.SRC_IN)
                        } else {
                            getBadge().colorFilter = null
                        }
                    }
                    userBadgeData.userInitials.let {
                        if (it.isNotEmpty()) {
                            binding.tvUserInitials.text = it
                        } else {
                            binding.tvUserInitials.text = ""
                        }
                    }
                    getGlowingCircle().setColorFilter(Color.WHITE)
                }
            }
        }
    }

    /**
     * Fractions are cut off by toInt, so 4.7 gives 4 px on every side of both images.
     */
    fun setCustomPadding(sizePx: Float) {
        paddingPx = sizePx
        getBadge().setPadding(sizePx.toInt(), sizePx.toInt(), sizePx.toInt(), sizePx.toInt())
        getGlowingCircle().setPadding(paddingPx.toInt(), paddingPx.toInt(), paddingPx.toInt(), paddingPx.toInt())
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun createYAnimator(imageView: RelativeLayout, y: Float, duration: Int): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(imageView, "y", y)
            return animator.apply { this.duration = duration.toLong() }
        }
    }
}
