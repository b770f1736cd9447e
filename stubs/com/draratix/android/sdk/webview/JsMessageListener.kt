/*
 * Stand-in for the ad SDK's JsMessageListener (its package holds no such file): what the JavaScript
 * bridges (JsAdInterface, JsPlayerInterface) are built with and keep as their JsMessageHandler.
 */
package com.draratix.android.sdk.webview

interface JsMessageListener : JsMessageHandler
