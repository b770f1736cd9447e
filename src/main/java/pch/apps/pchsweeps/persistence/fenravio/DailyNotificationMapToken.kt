/*
 * Gson type for reading the daily notification flag map.
 */
package pch.apps.pchsweeps.persistence.fenravio

import com.google.gson.reflect.TypeToken

class DailyNotificationMapToken : TypeToken<Map<String, Boolean>>()
