/*
 * Stand-in for the ad SDK's form field data o (the SDK is not served): a required-information
 * field, whose label a() the date picker shows as its title, and whose name is the key its answer
 * is submitted under. The kinds of field are h, p and k.
 */
package com.draratix.android.sdk.api.data;

public class o {
    private final String name;
    private final String label;

    public o(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String a() {
        return label;
    }
}
