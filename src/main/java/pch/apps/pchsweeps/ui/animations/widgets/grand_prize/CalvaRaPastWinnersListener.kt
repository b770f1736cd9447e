/*
 * Declares two argument-less callbacks, onContinue and onClose.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize

interface CalvaRaPastWinnersListener {

    fun onContinue()

    fun onClose()
}
