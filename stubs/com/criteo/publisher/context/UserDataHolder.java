/*
 * Stand-in for Criteo's publisher SDK class UserDataHolder: the user data that the publisher sets
 * (the SDK is not served here).
 */
package com.criteo.publisher.context;

public class UserDataHolder {
}
