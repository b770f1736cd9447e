/*
 * Stand-in for MoEngage's LifecycleType (not served by Maven Central).
 */
package com.moengage.inapp.internal.model.enums;

public enum LifecycleType {
    SHOWN,
    DISMISS
}
