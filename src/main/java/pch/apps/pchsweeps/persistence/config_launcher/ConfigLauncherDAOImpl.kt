/*
 * Keeps the injected AppPref and exposes it to Java callers as a plain field.
 */
package pch.apps.pchsweeps.persistence.config_launcher

import pch.apps.pchsweeps.utils.AppPref

class ConfigLauncherDAOImpl(mAppPref: AppPref) : ConfigLauncherDAO {
    @JvmField
    val appPref: AppPref = mAppPref
}
