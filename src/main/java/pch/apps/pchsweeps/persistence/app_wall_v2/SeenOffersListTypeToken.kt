package pch.apps.pchsweeps.persistence.app_wall_v2

import com.google.gson.reflect.TypeToken

/**
 * [TypeToken] for the seen offers list, a [List] of [String] values.
 */
class SeenOffersListTypeToken : TypeToken<List<String>>()
