/*
 * Supplies AppPref by wrapping the application returned by applicationProvider in a new
 * AppPrefImpl on every get() call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.AppPrefImpl

class StorageModule_ProvideSharedPreferencesFactory (@JvmField val module: StorageModule, @JvmField val applicationProvider: Provider<PCHApp>) : Provider<AppPref> {

    override fun get(): AppPref {
        return AppPrefImpl(applicationProvider.get())
    }
}
