package pch.apps.pchsweeps.persistence.app_wall_v2

import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData

/**
 * [TypeToken] for the disk cache counter, an [ExpiryGmtData] of [Int] values.
 */
class DiskCacheCounterTypeToken : TypeToken<ExpiryGmtData<Int>>()
