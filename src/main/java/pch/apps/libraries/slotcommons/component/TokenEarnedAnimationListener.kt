package pch.apps.libraries.slotcommons.component

/**
 * Callbacks around the token animation, with reset kept apart from start and end.
 */
interface TokenEarnedAnimationListener {

    /**
     * Notifies the listener that the token animation has started,.
     */
    fun onTokenAnimationStart()

    /**
     * Notifies the listener that the token animation has ended,
     */
    fun onTokenAnimationEnd()

    /**
     * Notifies the listener that the token views needs to be reset which may be different than drawing the token
     */
    fun onTokenAnimationReset()

}
