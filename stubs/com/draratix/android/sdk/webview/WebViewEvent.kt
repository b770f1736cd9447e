/*
 * Stand-in for the ad SDK's WebViewEvent (its package holds no such file): an event of the web view
 * topic ("EVENT_TOPIC.WEB_VIEW_PRESENTER", EventBusImpl): the message's name (its one key) and the
 * body under that key, as WebViewEventCodec reads them.
 */
package com.draratix.android.sdk.webview

import com.draratix.android.sdk.bus.Event2

internal sealed class WebViewEvent(identifier: String) : Event2(identifier) {
    class Message(identifier: String, val name: String, val body: String) : WebViewEvent(identifier)
}
