/*
 * Gson type for the saved previous-entries count and its gmt.
 */
package pch.apps.pchsweeps.persistence.fenravio

import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData

class DailyCashPreviousEntriesCacheToken : TypeToken<ExpiryGmtData<Int?>?>()
