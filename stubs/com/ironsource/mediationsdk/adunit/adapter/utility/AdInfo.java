/*
 * Stand-in for ironSource's AdInfo (not served by Maven Central).
 */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
