/*
 * Stand-in for Amazon Publisher Services' DTBMRAIDCloseButtonListener (not served by Maven
 * Central): told when an MRAID ad changes whether it draws its own close button.
 */
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
