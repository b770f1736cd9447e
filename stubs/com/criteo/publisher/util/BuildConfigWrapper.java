/*
 * Stand-in for Criteo's publisher SDK class BuildConfigWrapper: the SDK's build settings (the SDK
 * is not served here).
 */
package com.criteo.publisher.util;

public class BuildConfigWrapper {
}
