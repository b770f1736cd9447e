/*
 * Stand-in for MoEngage's RemoteMessage (not served by Maven Central): a remote log entry's text
 * and stack trace.
 */
package com.moengage.core.internal.model.logging;

public final class RemoteMessage {
    public final String message;
    public final String stackTrace;

    public RemoteMessage(String message, String stackTrace) {
        this.message = message;
        this.stackTrace = stackTrace;
    }
}
