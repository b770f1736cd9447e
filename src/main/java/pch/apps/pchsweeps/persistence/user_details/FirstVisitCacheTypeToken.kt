/*
 * Carries the full generic map type that Gson needs to read the first-visit cache.
 */
package pch.apps.pchsweeps.persistence.user_details

import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData

class FirstVisitCacheTypeToken : TypeToken<MutableMap<String?, ExpiryGmtData<Boolean>?>?>()
