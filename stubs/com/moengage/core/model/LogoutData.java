/*
 * Stand-in for MoEngage's LogoutData (not served by Maven Central): what a completed sign-out
 * tells its listener.
 */
package com.moengage.core.model;

public final class LogoutData {
}
