/*
 * Stand-in for the ad SDK's webview f_2 (the SDK is not served): only its static int j, which
 * app.lanmetro.SwipePanelTouchListener reads (the value is not used there).
 */
package com.draratix.android.sdk.webview

class f_2 {
    companion object {
        @JvmField
        var j: Int = 0
    }
}
