/*
 * Gson type used when updating the first-time notification map.
 */
package pch.apps.pchsweeps.persistence.fenravio

import com.google.gson.reflect.TypeToken

class StoreFirstTimeNotificationMapToken : TypeToken<Map<String, Boolean>>()
