/*
 * Supplies a time source by constructing a new MyTrueTimeImpl around the static application on
 * each get call; it needs an ApplicationModule to exist first.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.libraries.utils.time.MyTrueTimeImpl

class `ApplicationModule_ProvidesMyTrueTime$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule) : Provider<MyTrueTime> {

    override fun get(): MyTrueTime {
        val result = MyTrueTimeImpl(ApplicationModule.sApplication)
        return result
    }
}
