/*
 * Stand-in for MoEngage's RemoteLog (not served by Maven Central): one entry of the remote log.
 */
package com.moengage.core.internal.model.logging;

public final class RemoteLog {
    public final String logType;
    public final String time;
    public final RemoteMessage remoteMessage;

    public RemoteLog(String logType, String time, RemoteMessage remoteMessage) {
        this.logType = logType;
        this.time = time;
        this.remoteMessage = remoteMessage;
    }
}
