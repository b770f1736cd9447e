/*
 * Picks the central business location (slots app, full app or lite app) that an analytics event
 * belongs to. The Single overloads read the session's permission level and map it through
 * getBusinessLocationForPath, or straight into getBusinessLocationForUser, which makes the final
 * choice. A slots signal always outranks the user's permission, and canAccess from
 * UserPermissionsUtil decides between the full and lite app.
 */
package pch.apps.pchsweeps.mvp.domain.services.log

import io.reactivex.Single

import java.util.Locale

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserPermissionsUtil
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.utils.ktx.toV2Single

interface CBLUtil: UserPermissionsUtil {
    /**
     * A null content path is treated as empty, so it can never count as slots.
     */
    fun getCentralBusinessLocation(
            sessionService: SessionService,
            currentContentPath: String?
    ): Single<BaseLogService.CentralBusinessLocationType> = sessionService.permissionLevel
            .toV2Single()
            .map { userType -> getBusinessLocationForPath(currentContentPath ?: "", userType) }

    /**
     * The match is a case-insensitive substring test: "/Games/Slots/Lobby" lowercases to contain
     * "slots" and yields SLOTS_APP whatever the permission.
     */
    fun getBusinessLocationForPath(
            currentContentPath: String,
            userType: UserTypePermission
    ): BaseLogService.CentralBusinessLocationType =
            getBusinessLocationForUser(userType, currentContentPath.lowercase(Locale.getDefault()).contains("slots"))

    fun getBusinessLocationForUser(
            userTypePermission: UserTypePermission,
            isSlotsUser: Boolean
    ): BaseLogService.CentralBusinessLocationType = when {
        // Checked first, so a slots user gets SLOTS_APP even when canAccess would pass.
        isSlotsUser -> BaseLogService.CentralBusinessLocationType.SLOTS_APP
        canAccess(userTypePermission) -> BaseLogService.CentralBusinessLocationType.PCH_APP
        else -> BaseLogService.CentralBusinessLocationType.PCH_APP_LITE
    }

    /**
     * Same as the path overload, but the caller supplies the slots flag directly.
     */
    fun getCentralBusinessLocation(
            sessionService: SessionService,
            isFromSlots: Boolean
    ): Single<BaseLogService.CentralBusinessLocationType> = sessionService.permissionLevel
            .toV2Single()
            .map { permissions -> getBusinessLocationForUser(permissions, isFromSlots) }

    // The location lookups under the name their callers use: by content path, or by the slots flag.
    fun getCentralBusinessLocationSingle(
            sessionService: SessionService,
            currentContentPath: String?
    ): Single<BaseLogService.CentralBusinessLocationType> = getCentralBusinessLocation(sessionService, currentContentPath)

    fun getCentralBusinessLocationSingle(
            sessionService: SessionService,
            isFromSlots: Boolean
    ): Single<BaseLogService.CentralBusinessLocationType> = getCentralBusinessLocation(sessionService, isFromSlots)

    // Whether the user type has full access (canAccess of UserPermissionsUtil).
    fun isPermitted(userTypePermission: UserTypePermission): Boolean = canAccess(userTypePermission)
}
