/*
 * Bridges the horizontal slider's left-view callbacks to the owning LeftSliderView, forwarding
 * close, back and first-name requests to its event listener.
 */
package pch.apps.pchsweeps.ui.slot_machines

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSLeftViewInterface

internal class LeftSliderNavigationListener(val sliderView: LeftSliderView) :
    HSLeftViewInterface {

    fun getUserFirstName(): String {
        return sliderView.eventListener.getUserFirstName()
    }

    override fun onLeftViewOpened() {
        // Skipped in STATE_0; it reads the menu state shared by every slider view.
        if (LeftSliderView.menuState != LeftSliderView.OpenMenuStates.STATE_0.value) {
            sliderView.binding.sideMenu.c()
            sliderView.binding.sideMenu.d()
        }
    }

    override fun onLeftViewClosed() {
        this.sliderView.eventListener.onSliderClosed()
    }

    override fun goBack() {
        this.sliderView.eventListener.onSliderBack()
    }
}
