/*
 * Gson type token for decoding the permissions map as mutable.
 */
package pch.apps.pchsweeps.persistence.authentication

import com.google.gson.reflect.TypeToken

class CurrentUsersTypeMapToken : TypeToken<MutableMap<String, AuthenticateDAOImpl.UserTypeData>>()
