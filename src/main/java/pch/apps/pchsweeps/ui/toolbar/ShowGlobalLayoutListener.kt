/*
 * Starts the toolbar intro once counterText has a nonzero width after a layout pass.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.view.ViewTreeObserver

class ShowGlobalLayoutListener(private val toolbarOverlay: ToolbarOverlay) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Wait until the counter text has been laid out.
        if (toolbarOverlay.binding.counterText.width != 0) {
            // Removed first, because global layout fires repeatedly and the intro must start only
            // once.
            toolbarOverlay.binding.counterText.viewTreeObserver.removeOnGlobalLayoutListener(
                this@ShowGlobalLayoutListener
            )
            ToolbarOverlay.startIntroAnimation(toolbarOverlay)
        }
    }
}
