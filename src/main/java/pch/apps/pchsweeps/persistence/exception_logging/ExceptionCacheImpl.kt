/*
 * Implements the empty ExceptionCache contract, taking an application and Gson at construction.
 */
package pch.apps.pchsweeps.persistence.exception_logging

import com.google.gson.Gson
import pch.apps.pchsweeps.PCHApp

class ExceptionCacheImpl(mApplication: PCHApp, mGson: Gson) : ExceptionCache
