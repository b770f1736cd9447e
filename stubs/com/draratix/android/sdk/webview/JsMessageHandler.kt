/*
 * Stand-in for the ad SDK's JsMessageHandler (its package holds no such file): the receiver of the
 * messages that an ad's JavaScript bridges (JsAdInterface, JsPlayerInterface) pass on.
 */
package com.draratix.android.sdk.webview

interface JsMessageHandler
