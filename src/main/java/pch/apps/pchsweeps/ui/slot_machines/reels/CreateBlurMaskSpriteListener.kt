package pch.apps.pchsweeps.ui.slot_machines.reels

import android.view.ViewTreeObserver
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.pchsweeps.ui.slot_machines.sprite.ReelBlurSprite
import timber.log.Timber

/**
 * Waits for a reel's blur sprite to be laid out: once it has a size it prepares its frames (its
 * frame animator stays still until a spin starts it) and joins the container's blurring reels.
 */
class CreateBlurMaskSpriteListener(
    private val sprite: ReelBlurSprite,
    private val view: ReelContainerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (sprite.width <= 0 || sprite.height <= 0) {
            return
        }
        sprite.viewTreeObserver.removeOnGlobalLayoutListener(this)
        try {
            sprite.start()
            sprite.mValueAnimator?.cancel()
        } catch (e: SpriteNotLoadedException) {
            Timber.tag(sprite.getSpriteName()).e(e, "Blur sprite could not be prepared")
            return
        }
        view.mBlurringReels.add(sprite)
    }
}
