/*
 * Gson type token for reading the permissions map as read-only.
 */
package pch.apps.pchsweeps.persistence.authentication

import com.google.gson.reflect.TypeToken

class UserTypeMapToken : TypeToken<Map<String, AuthenticateDAOImpl.UserTypeData>>()
