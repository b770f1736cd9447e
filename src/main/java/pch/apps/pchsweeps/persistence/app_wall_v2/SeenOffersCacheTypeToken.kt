package pch.apps.pchsweeps.persistence.app_wall_v2

import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData

/**
 * [TypeToken] for the seen offers cache, an [ExpiryGmtData] of [Boolean] values.
 */
class SeenOffersCacheTypeToken : TypeToken<ExpiryGmtData<Boolean>>()
