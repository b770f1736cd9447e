/*
 * Stand-in for the ad SDK's utility class h (minified; its package holds no such file): the web
 * page's JavaScript interface; c is the alert dialog it has open, null while none is.
 */
package com.draratix.android.sdk.utility

import android.app.AlertDialog

class h {
    @JvmField
    var c: AlertDialog? = null
}
