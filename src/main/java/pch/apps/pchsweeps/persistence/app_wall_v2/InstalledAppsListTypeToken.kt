package pch.apps.pchsweeps.persistence.app_wall_v2

import com.google.gson.reflect.TypeToken

/**
 * [TypeToken] for the installed apps cache, a [List] of [String] values.
 */
class InstalledAppsListTypeToken : TypeToken<List<String>>()
