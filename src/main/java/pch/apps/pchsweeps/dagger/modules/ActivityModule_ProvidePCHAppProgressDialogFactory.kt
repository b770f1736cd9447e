/*
 * Supplies a progress dialog by wrapping the ActivityHandler obtained from its provider in a new
 * PCHAppProgressDialogImpl on each get call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.PCHAppProgressDialogImpl
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

class ActivityModule_ProvidePCHAppProgressDialogFactory(val activityModule: ActivityModule, val activityHandlerProvider: Provider<ActivityHandler>) : Provider<PCHAppProgressDialog> {

    override fun get(): PCHAppProgressDialog {
        // The handler comes from the injected provider, not from the module's own activityHandler
        // field.
        val result = PCHAppProgressDialogImpl(activityHandlerProvider.get())
        return result
    }
}
