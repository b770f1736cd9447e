/*
 * Stand-in for MoEngage push-base's PushService (not served by Maven Central): the push service a
 * token comes from.
 */
package com.moengage.pushbase.model;

public enum PushService {
    FCM, PUSH_KIT
}
