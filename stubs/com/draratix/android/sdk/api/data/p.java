/*
 * Stand-in for the ad SDK's form field data p (the SDK is not served): a required-information
 * field answered by picking one of its radio buttons.
 */
package com.draratix.android.sdk.api.data;

public final class p extends o {
    public p(String name, String label) {
        super(name, label);
    }
}
