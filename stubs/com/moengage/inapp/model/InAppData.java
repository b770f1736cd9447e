/*
 * Stand-in for MoEngage's InAppData (not served by Maven Central).
 */
package com.moengage.inapp.model;

public class InAppData {
}
