/*
 * Stand-in for the ad SDK's form field data h (the SDK is not served): a required-information
 * field answered in a text box.
 */
package com.draratix.android.sdk.api.data;

public final class h extends o {
    public h(String name, String label) {
        super(name, label);
    }
}
