/*
 * Stand-in for MoEngage's AppStatus (not served by Maven Central): whether the app was newly
 * installed or updated.
 */
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
