/*
 * Stand-in for MoEngage's MoEJobParameters (not served by Maven Central): the parameters of a
 * scheduled SDK job.
 */
package com.moengage.core.internal.model;

public final class MoEJobParameters {
}
