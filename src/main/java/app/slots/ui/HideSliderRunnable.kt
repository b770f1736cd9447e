package app.slots.ui

import pch.apps.pchsweeps.ui.slot_machines.LeftSliderView

/**
 * Posted by the left slider once its width is set for a menu state: kind 1 pulls the begin menu
 * out (the slider was just widened to fully open), any other kind pushes the open menu back in.
 */
class HideSliderRunnable(private val sliderView: LeftSliderView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            OPEN_MENU -> sliderView.showBeginMenu()
            else -> sliderView.binding.sideMenu.c()
        }
    }

    companion object {
        const val OPEN_MENU = 1
    }
}
