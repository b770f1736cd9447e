/*
 * Stand-in for Criteo's publisher SDK class CriteoBannerAdWebViewFactory: makes the banner's web
 * views; one is only created here (the SDK is not served here).
 */
package com.criteo.publisher;

public class CriteoBannerAdWebViewFactory {
}
