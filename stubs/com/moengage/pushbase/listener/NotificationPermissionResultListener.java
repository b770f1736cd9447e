/*
 * Stand-in for MoEngage push's NotificationPermissionResultListener (MoEngage is not served by
 * Maven Central): a is told of the notification permission's result.
 */
package com.moengage.pushbase.listener;

public interface NotificationPermissionResultListener {
    void a();
}
