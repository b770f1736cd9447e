/*
 * Holds a replaceable, nullable activity and returns it as ControllerActivity only when it
 * implements that interface, otherwise null.
 */
package pch.apps.pchsweeps.dagger.util

import android.app.Activity

class ActivityHandler(var activity: Activity?) {

    fun asControllerActivity(): ControllerActivity? {
        return activity as? ControllerActivity
    }
}
