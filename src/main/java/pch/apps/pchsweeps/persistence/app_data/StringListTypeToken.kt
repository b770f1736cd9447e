/*
 * Gson type token for List<String>, so JSON lists keep their element type.
 */
package pch.apps.pchsweeps.persistence.app_data

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
