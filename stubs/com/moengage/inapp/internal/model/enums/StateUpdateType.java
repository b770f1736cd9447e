/*
 * Stand-in for MoEngage's StateUpdateType (not served by Maven Central).
 */
package com.moengage.inapp.internal.model.enums;

public enum StateUpdateType {
    SHOWN,
    CLICKED,
    DISMISSED
}
