/*
 * Dagger module that wraps the Activity it is given in a single ActivityHandler, created once when
 * the module is constructed.
 */
package pch.apps.pchsweeps.dagger.modules

import android.app.Activity

import dagger.Module

import pch.apps.pchsweeps.dagger.util.ActivityHandler

@Module
class ActivityModule(activity: Activity) {

    val activityHandler: ActivityHandler = ActivityHandler(activity)

}
