/*
 * Stand-in for AppNexus's ResultCode (not served by Maven Central): why a request failed.
 */
package com.appnexus.opensdk;

public final class ResultCode {
    public static final ResultCode INVALID_REQUEST = new ResultCode("INVALID_REQUEST");

    private final String message;

    private ResultCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
