/*
 * Stand-in for MoEngage's ComplianceType (not served by Maven Central): the kind of a compliance
 * choice; only the type is named by the app, so it holds no constants.
 */
package com.moengage.core.internal.model;

public enum ComplianceType {
}
