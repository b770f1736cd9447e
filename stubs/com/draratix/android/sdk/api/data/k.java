/*
 * Stand-in for the ad SDK's form field data k (the SDK is not served): a required-information
 * field answered with a whole number from c to d; e is the error text shown for any other answer.
 */
package com.draratix.android.sdk.api.data;

public final class k extends o {
    public final int c;
    public final int d;
    public final String e;

    public k(String name, String label, int c, int d, String e) {
        super(name, label);
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
