/*
 * Stand-in for Criteo's publisher SDK class AdvertisingInfo: the advertising id, read through its
 * client (the SDK is not served here).
 */
package com.criteo.publisher.util;

public class AdvertisingInfo {

    public static class SafeAdvertisingIdClient {
    }
}
