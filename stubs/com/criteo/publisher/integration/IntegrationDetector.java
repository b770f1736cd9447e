/*
 * Stand-in for Criteo's publisher SDK class IntegrationDetector: finds the mediation adapters
 * present (the SDK is not served here).
 */
package com.criteo.publisher.integration;

public class IntegrationDetector {
}
