/*
 * Stand-in for MoEngage's ActivityMetaData (not served by Maven Central): what the SDK notes of an
 * activity it sees started.
 */
package com.moengage.core.internal.model;

public final class ActivityMetaData {
}
