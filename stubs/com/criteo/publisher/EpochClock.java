/*
 * Stand-in for Criteo's publisher SDK class EpochClock: the clock the SDK reads (the SDK is not
 * served here).
 */
package com.criteo.publisher;

public class EpochClock {
}
