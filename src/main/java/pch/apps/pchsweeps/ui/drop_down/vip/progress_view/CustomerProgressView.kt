/*
 * A RelativeLayout that shows the VIP progress ring, a small indicator riding on it, the status
 * badge and an explosion sprite, and plays their animations. createProgressAnimatorSet builds a
 * shared 1500 ms step: the indicator pops in, the ring fills, then the indicator fades. The
 * acceleration and deceleration runs chain these steps with badge changes from
 * DropDownStatusBadge. Small listener classes reach back through binding and animationListener to
 * reset the ring, start the explosion and report the end of a run. onLayout places the indicator
 * once and loads the sprite frames once, after the first layout that gives each a width.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.sin
import app.text.StringFormatter
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.CustomerProgressLayoutBinding
import pch.apps.pchsweeps.mvp.model.vip.StatusAnimationType

class CustomerProgressView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), CustomerProgressListener {

    /**
     * Bound in init; the listener classes read it to reach the ring, badge and explosion.
     */
    val binding: CustomerProgressLayoutBinding

    /**
     * Ring range read in init. An acceleration with a badge change fills to maxProgress, then
     * refills from minProgress.
     */
    private var minProgress: Int = 0
    private var maxProgress: Int = 0
    /**
     * Set on the first layout with a width, so later layouts never reposition the indicator.
     */
    private var positioned = false
    private var spritesLoaded = false
    /**
     * Told when a run ends; while null, nobody is told.
     */
    var animationListener: OnAnimationListener? = null

    override fun getRingStrokeWidth(): Float {
        return binding.progressRing.ringStrokeWidthPx
    }

    override fun getRingMarginPx(): Int {
        return binding.progressRing.ringMarginPx
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.customer_progress_layout, this, false)
        addView(view)
        binding = CustomerProgressLayoutBinding.bind(view)

        minProgress = resources.getInteger(R.integer.vip_min_progress)
        maxProgress = resources.getInteger(R.integer.vip_max_progress)

        binding.statusBadge.setCustomPadding(resources.getDimensionPixelSize(R.dimen.drop_down_shadow_radius).toFloat())

        // The cast needs RelativeLayout.LayoutParams. The indicator is sized from the ring: a 20
        // px stroke gives 40 px high and 16 px wide.
        val lp = binding.progressIndicator.layoutParams as LayoutParams
        lp.height = (binding.progressRing.ringStrokeWidthPx * 2).toInt()
        lp.width = (lp.height * .4f).toInt()
        binding.progressIndicator.layoutParams = lp
    }

    /**
     * The parts share one timeline through start delays. The indicator pops in from 0 to 150 ms.
     * The offset and ring run from fromProgress to toProgress from 150 to 1350 ms. The indicator
     * fades from 1350 to 1500 ms. The caller starts or chains the set.
     */
    fun createProgressAnimatorSet(fromProgress: Int, toProgress: Int): AnimatorSet {
        val set = AnimatorSet()
        val indicator = binding.progressIndicator
        val scaleIndicatorAnimation = ObjectAnimator.ofFloat(indicator, SCALE_X, 0f, 1.5f, 1f)
        scaleIndicatorAnimation.duration = 150L

        scaleIndicatorAnimation.addListener(ProgressIndicatorStartListener(indicator, fromProgress.toFloat()))
        val scaleYIndicatorAnimation = ObjectAnimator.ofFloat(indicator, SCALE_Y, 0f, 1.5f, 1f)
        scaleYIndicatorAnimation.duration = 150L

        val scalePart = AnimatorSet()
        scalePart.startDelay = 0L
        scalePart.playTogether(scaleIndicatorAnimation)
        scalePart.playTogether(scaleYIndicatorAnimation)
        // Restores full alpha, since the previous step's fade left the indicator at 0.
        scalePart.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animator: Animator) {
                binding.progressIndicator.visibility = View.VISIBLE
                binding.progressIndicator.alpha = 1f
            }
        })
        val progressPart = AnimatorSet()
        progressPart.startDelay = 150L

        // FloatEvaluator takes the Int bounds as Numbers and yields Floats; 40 to 80 gives 60f at
        // fraction 0.5.
        val offsetAnimator = ValueAnimator.ofObject(
            FloatEvaluator(),
            fromProgress, toProgress
        )
        offsetAnimator.duration = 1200L
        offsetAnimator.startDelay = 0
        offsetAnimator.addUpdateListener(ProgressIndicatorUpdateListener(indicator))

        val progressRingAnimator =
            binding.progressRing.animateProgress(
                fromProgress,
                toProgress,
                1200
            )

        progressPart.playTogether(offsetAnimator)
        progressPart.playTogether(progressRingAnimator)

        // A 1350 ms delay equals the 150 ms delay plus the 1200 ms fill, so the fade begins as the
        // fill ends.
        val alphaAnimator =
            ObjectAnimator.ofFloat(indicator, ALPHA, 1f, 0f)
        alphaAnimator.duration = 150L
        alphaAnimator.startDelay = 1350L
        set.playTogether(scalePart)
        set.playTogether(progressPart)
        set.playTogether(alphaAnimator)

        return set
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (width > 0) {
            if (!positioned) {
                positioned = true

                // Centres the indicator horizontally and lifts it by 15% of its height. For
                // example, a width of 400 and a 16×40 indicator give x 192 and y -6.
                val updatedX = ((width - binding.progressIndicator.width) / 2).toFloat()
                val updatedY: Float = -binding.progressIndicator.height * 0.15f

                binding.progressIndicator.x = updatedX
                binding.progressIndicator.y = updatedY

                // Same example: the radius is 200 - 14 = 186. Using the integer halves 8 and 20,
                // centerX is 192 + 8 = 200 and centerY is 186 + 14 = 200, one radius below the
                // indicator's centre.
                val radius = (width / 2 - binding.progressIndicator.height * .35f).toInt()
                with(binding.progressIndicator) {
                    this.radius = radius
                    // angle 0 places the indicator straight below its own center
                    val angle = (0f * Math.PI).toFloat() / 360f
                    centerX = ((this.x + this.width / 2) - sin(angle.toDouble()) * radius).toFloat()
                    centerY = (cos(angle.toDouble()) * radius + (this.y + this.height / 2)).toFloat()
                }
            }

            // Frames load only once the explosion has a width, and only once.
            if (binding.explosion.width > 0 && !spritesLoaded) {
                spritesLoaded = true
                binding.explosion.scaleX = 2f
                binding.explosion.scaleY = 2f
                // Looks up drawables named from "vip_boom_" and each of 1 through 17, giving 17
                // frames in order. getIdentifier returns 0 for a name it cannot find.
                val values = ArrayList<Int>()
                (1 until 18).forEach { value ->
                    values.add(
                        resources.getIdentifier(
                            StringFormatter.concatWithInt("vip_boom_", value),
                            "drawable",
                            context.packageName
                        )
                    )
                }
                binding.explosion.setSpriteName("DROPDOWN_VIP_PROGRESS_SPRITE")
                binding.explosion.setUpSource(values)
            }
        }
    }

    /**
     * Fills the ring from fromProgress to toProgress. A move up to another badge first fills the
     * ring to the top, empties it and raises the new badge with the explosion, then fills it from
     * empty to toProgress. animationListener hears onAccelerationEnd when the whole run ends.
     */
    fun runAccelerationAnimation(animationType: StatusAnimationType, fromProgress: Int, toProgress: Int) {
        val set = AnimatorSet()
        // Only these three types change the badge. Any other type maps to 0, which means one plain
        // fill.
        val badgeResource = when (animationType) {
            StatusAnimationType.ACCELERATION_STAR_TO_SUPER_STAR -> R.drawable.badge_super_star
            StatusAnimationType.ACCELERATION_SUPER_STAR_TO_VIP -> R.drawable.badge_vip
            StatusAnimationType.ACCELERATION_VIP_TO_VIP_ELITE -> R.drawable.badge_vip_elite
            else -> 0
        }
        if (badgeResource == 0) {
            set.play(createProgressAnimatorSet(fromProgress, toProgress))
        } else {
            // AccelerationResetListener sets the ring to 0 after this fill, before the final step
            // fills from minProgress.
            val fillUp = createProgressAnimatorSet(fromProgress, maxProgress)
            fillUp.addListener(AccelerationResetListener(this))
            // The badge label is the type name after its last "_TO_"; for example,
            // ACCELERATION_VIP_TO_VIP_ELITE gives VIP_ELITE.
            val badgeData = UserBadgeData(badgeResource, "", 0, animationType.name.substringAfterLast("_TO_"))
            val badgeChange = binding.statusBadge.getReverseStatusTransitionAnimation(badgeData)
            badgeChange.addListener(BadgeFlipAnimatorListener(this))
            // The three run in order, so the run lasts 3000 ms plus the badge change.
            set.playSequentially(fillUp, badgeChange, createProgressAnimatorSet(minProgress, toProgress))
        }
        // On the outer set, so onAccelerationEnd fires once per run, with or without a badge
        // change.
        set.addListener(AccelerationEndListener(this))
        set.start()
    }

    /**
     * Runs the ring from full down to endStatus. A move down to another badge then lowers the
     * badge to the new one, which for the lowest tier carries the user's initials and level
     * colour. animationListener hears onDecelerationEnd when the whole run ends.
     */
    fun runDecelerationAnimation(
        animationType: StatusAnimationType,
        currentStatus: Int,
        endStatus: Int,
        userInitials: String,
        @ColorInt userLevelColor: Int
    ) {
        val set = AnimatorSet()
        // DecelerationStartListener sets the ring to 100 as this step starts. The ring animator
        // from currentStatus runs 150 ms later.
        val progress = createProgressAnimatorSet(currentStatus, endStatus)
        progress.addListener(DecelerationStartListener(this))
        // DECELERATION_SAME_STATUS and NONE get no badge change. Every unlisted type gets the
        // empty badge with the user's initials and colour.
        val badgeData = when (animationType) {
            StatusAnimationType.DECELERATION_VIP_ELITE_TO_VIP ->
                UserBadgeData(R.drawable.badge_vip, "", 0, "VIP")
            StatusAnimationType.DECELERATION_VIP_ELITE_TO_SUPER_STAR, StatusAnimationType.DECELERATION_VIP_TO_SUPER_STAR ->
                UserBadgeData(R.drawable.badge_super_star, "", 0, "SUPER_STAR")
            StatusAnimationType.DECELERATION_VIP_ELITE_TO_STAR, StatusAnimationType.DECELERATION_VIP_TO_STAR,
            StatusAnimationType.DECELERATION_SUPER_STAR_TO_STAR ->
                UserBadgeData(R.drawable.badge_star, "", 0, "STAR")
            StatusAnimationType.DECELERATION_SAME_STATUS, StatusAnimationType.NONE -> null
            else -> UserBadgeData(R.drawable.badge_empty, userInitials, userLevelColor, "AVERAGE")
        }
        if (badgeData == null) {
            set.play(progress)
        } else {
            val badgeChange = binding.statusBadge.getReverseStatusTransitionAnimation(badgeData)
            // setUpBadge already runs as the badge settles; this applies the same data again when
            // the change ends.
            badgeChange.addListener(SimpleStatusEndListener(badgeData, binding.statusBadge))
            set.playSequentially(progress, badgeChange)
        }
        set.addListener(DecelerationEndListener(this))
        set.start()
    }

    fun setOnAnimationListener(listener: OnAnimationListener?) {
        this.animationListener = listener
    }

    interface OnAnimationListener {
        fun onAccelerationEnd()
        fun onDecelerationEnd()
    }
}
