/*
 * Subclassing TypeToken keeps the ArrayList<String> generic type available for Gson
 * deserialization.
 */
package pch.apps.pchsweeps.persistence.compliance

import com.google.gson.reflect.TypeToken

class UserComplianceListTypeToken: TypeToken<ArrayList<String>>()
