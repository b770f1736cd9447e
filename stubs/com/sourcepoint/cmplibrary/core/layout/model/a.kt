/*
 * Stand-in for Sourcepoint's click on a native message's button, a(onClick, button, view) (the CMP
 * library is not served): hands the tapped button to the message's click callback.
 */
package com.sourcepoint.cmplibrary.core.layout.model

import android.view.View
import kotlin.jvm.functions.Function1

fun a(onClick: Function1<ActionButton, Unit>, button: ActionButton, view: View) {
    onClick.invoke(button)
}
