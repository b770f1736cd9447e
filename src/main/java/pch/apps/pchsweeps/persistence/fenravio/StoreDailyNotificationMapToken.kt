/*
 * Gson type used when updating the daily notification map.
 */
package pch.apps.pchsweeps.persistence.fenravio

import com.google.gson.reflect.TypeToken

class StoreDailyNotificationMapToken : TypeToken<Map<String, Boolean>>()
