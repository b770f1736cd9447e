/*
 * Stand-in for MoEngage's MoEngage (not served by Maven Central): the SDK's initialisation object.
 */
package com.moengage.core;

public class MoEngage {
}
