/*
 * Stand-in for Amazon Publisher Services' AdError (not served by Maven Central): why a bid request
 * failed, with its code and message.
 */
package com.amazon.device.ads;

public class AdError {
    public enum ErrorCode { NO_FILL, REQUEST_ERROR }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
