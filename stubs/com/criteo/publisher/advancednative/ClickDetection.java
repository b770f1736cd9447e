/*
 * Stand-in for Criteo's publisher SDK class ClickDetection: the native ads' click detection (the
 * SDK is not served here).
 */
package com.criteo.publisher.advancednative;

public class ClickDetection {
}
