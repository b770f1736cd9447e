/*
 * Stand-in for Criteo's publisher SDK class PublisherCodeRemover: strips the publisher's code from
 * logged stack traces (the SDK is not served here).
 */
package com.criteo.publisher.logging;

public class PublisherCodeRemover {
}
