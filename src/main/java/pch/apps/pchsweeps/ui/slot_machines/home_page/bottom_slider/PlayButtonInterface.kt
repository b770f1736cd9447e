/*
 * A single play-click callback that the pager hands to every slider page.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider

interface PlayButtonInterface {
    fun onPlayClicked()
}
