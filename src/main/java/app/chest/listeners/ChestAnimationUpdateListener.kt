/*
 * Drives one-off steps of the chest lottie animation from its update callbacks: each time the
 * current frame reaches a threshold, the matching sound, pause, bottom bar reveal or onExit call
 * happens. Each step has its own Ref.BooleanRef flag, passed in by the creator, so it runs once
 * even though updates keep arriving. The landing and gem thresholds are fixed at frames 178 and
 * 181, and the others come from the constructor. After the exit sound, the listener stored in
 * chestView.updateListener is removed and that field is cleared.
 */
package app.chest.listeners

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView

class ChestAnimationUpdateListener(
    private val chestView: OpenChestView,
    private val landingSoundEnabled: Boolean,
    private val hasPlayedLandingSound: Ref.BooleanRef,
    private val gemSoundEnabled: Boolean,
    private val hasPlayedGemSound: Ref.BooleanRef,
    private val clickAnimationFrame: Int,
    private val hasPausedForClickAnimation: Ref.BooleanRef,
    private val loadingAnimationFrame: Int,
    private val hasPausedForLoadingAnimation: Ref.BooleanRef,
    private val openChestFrame: Int,
    private val hasPlayedOpenChestSound: Ref.BooleanRef,
    private val exitChestFrame: Int,
    private val hasPlayedExitChestSound: Ref.BooleanRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Reads the lottie view's frame rather than the animator's value, so every threshold below
        // is a frame number.
        val currentPlayTime = chestView.binding.chestAnimation.frame
        if (landingSoundEnabled && currentPlayTime >= 178 && !hasPlayedLandingSound.element) {
            hasPlayedLandingSound.element = true
            chestView.afterPrizeBarAnimListener?.playSound(R.raw.chest_open)
        }

        // The gem sound also needs a non-empty userLevel; with an empty level its flag stays false
        // and the check repeats on every later update.
        if (gemSoundEnabled && currentPlayTime >= 181 && !hasPlayedGemSound.element && chestView.userLevel.length > 0) {
            hasPlayedGemSound.element = true
            chestView.afterPrizeBarAnimListener?.playSound(R.raw.gem_open)
        }

        // Only the first branch that sees the click frame sets its flag, so the pause and the
        // open-button step never both happen for one run.
        if (!chestView.exitStarted && currentPlayTime >= clickAnimationFrame && !hasPausedForClickAnimation.element && !chestView.animationRunning) {
            hasPausedForClickAnimation.element = true
            chestView.animationRunning = true
            // Cancelling stops the frames here, so later thresholds fire only after the animation
            // is played again.
            chestView.binding.chestAnimation.cancelAnimation()

            var bottomAnimation: Animator = chestView.binding.badge4.getEnterAnimation()
            // Guests also get the disclaimer shown alongside the bottom bar
            if (chestView.userTypePermission == UserTypePermission.GUEST) {
                val set = AnimatorSet()
                set.playTogether(bottomAnimation, chestView.createShowDisclaimerAnimator())
                bottomAnimation = set
            }
            bottomAnimation.start()
        } else if (currentPlayTime >= clickAnimationFrame && !hasPausedForClickAnimation.element && !chestView.animationRunning) {
            hasPausedForClickAnimation.element = true
            chestView.afterPrizeBarAnimListener?.onExit()
        }

        if (currentPlayTime >= loadingAnimationFrame && !hasPausedForLoadingAnimation.element) {
            hasPausedForLoadingAnimation.element = true
            chestView.binding.chestAnimation.cancelAnimation()
        }

        if (currentPlayTime >= openChestFrame && !hasPlayedOpenChestSound.element) {
            hasPlayedOpenChestSound.element = true
            chestView.afterPrizeBarAnimListener?.playSound(R.raw.win_prize)
        }

        // Uses >= so it fires once the frame reaches or passes exitChestFrame, and only after the
        // click pause has happened.
        if (currentPlayTime >= exitChestFrame && !hasPlayedExitChestSound.element) {
            // Without the click pause, the exit flag stays false, so this check runs again on each
            // later update.
            if (hasPausedForClickAnimation.element) {
                hasPlayedExitChestSound.element = true
                chestView.afterPrizeBarAnimListener?.playSound(R.raw.chest_close)
                // The null check lets only one pass remove the listener, and clearing the field
                // records that it is gone.
                if (chestView.updateListener != null) {
                    chestView.binding.chestAnimation.removeUpdateListener(
                        chestView.updateListener!!
                    )
                    chestView.updateListener = null
                }
            }
        }
    }
}
