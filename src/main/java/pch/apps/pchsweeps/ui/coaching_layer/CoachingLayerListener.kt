/*
 * Holds the two callbacks CoachingLayer runs as its overlay starts showing and after the overlay
 * is removed.
 */
package pch.apps.pchsweeps.ui.coaching_layer

class CoachingLayerListener(val onStart: () -> Unit, val onEnd: () -> Unit) {

}
