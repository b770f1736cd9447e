/*
 * Stand-in for the ad SDK's PlacementListener (its package holds no such file): the type of the
 * listener that the app's placement.PlacementEvents takes; it declares nothing of its own.
 */
package com.draratix.android.sdk.placement;

public interface PlacementListener {
}
