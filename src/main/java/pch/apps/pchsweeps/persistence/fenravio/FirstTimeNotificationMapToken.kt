/*
 * Gson type for reading the first-time notification flag map.
 */
package pch.apps.pchsweeps.persistence.fenravio

import com.google.gson.reflect.TypeToken

class FirstTimeNotificationMapToken : TypeToken<Map<String, Boolean>>()
