/*
 * Stand-in for the ad SDK's form field data o (the SDK is not served): a required-information
 * field, whose label a() the date picker shows as its title.
 */
package com.draratix.android.sdk.api.data;

public final class o {
    private final String label;

    public o(String label) {
        this.label = label;
    }

    public String a() {
        return label;
    }
}
