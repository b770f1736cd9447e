/*
 * Writes a first-time date cloud variable for users on certain registration types, but only when
 * none is stored yet. The chain resolves a location from the session and path, then checks that
 * the session was restored. It zips the given or session-supplied credentials with the permission
 * level and maps that level to a variable key. It reads the current value and writes a timestamp
 * only if the value is null or empty. Every other branch completes without writing.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Completable
import rx.Single

class SetFirstTimeDateRegistrationTypeUseCaseImpl(
        private val sessionService: SessionService,
        private val myTrueTime: MyTrueTime,
        private val cloudVariablesDao: CloudVariablesDao
) : SetFirstTimeDateRegistrationTypeUseCase, CBLUtil {

    /**
     * Non-null credentials and permissionLevel are used as given, and each null one is fetched
     * from SessionService instead.
     */
    override fun setFirstTimeDate(permissionLevel: UserTypePermission?, credentials: UserCredentials?, path: String?): Completable {

        // If the session is not restored, nothing is read or written and the call still completes
        // successfully.
        return getCentralBusinessLocation(sessionService, path).toV1Single2().flatMapCompletable { cbl ->
            sessionService.isSessionRestored.flatMapCompletable { isSessionActive ->
                if (isSessionActive) {
                    // Provided values are wrapped in Single.just so both sources have the same
                    // shape. zip waits for both, so a failure in either fails the whole
                    // Completable.
                    Single.zip(credentials?.let { Single.just(it) }
                            ?: sessionService.getCredentials(SessionService.CredentialsType.EMH),
                            permissionLevel?.let { Single.just(it) }
                                    ?: sessionService.permissionLevel) { userCredentials, userType ->
                        return@zip UserData(userCredentials, userType)
                    }.flatMapCompletable { user ->
                        // Only these registration types have a first-time date variable
                        val cloudVariableKey = when (user.type) {
                            UserTypePermission.MINI_REG_PLUS -> "pchApp.firstTimeUser.UMiniRegPlus_Date"
                            UserTypePermission.FULL_REG_GOLD -> "pchApp.firstTimeUser.UFullReg_Date"
                            else -> null
                        }
                        if (cloudVariableKey != null) {
                            // A read error becomes null, so a failed read is treated like a
                            // missing date and leads to a write.
                            cloudVariablesDao.getCloudVariable<String?>(user.credentials, cloudVariableKey, cbl).toV1Single2().onErrorReturn { null }.flatMapCompletable { firstTimeDate ->
                                if (firstTimeDate.isNullOrEmpty()) {
                                    // The timestamp comes from myTrueTime.currentTime.
                                    val date = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.currentTime)
                                    // A failed write propagates as an error of the returned
                                    // Completable.
                                    cloudVariablesDao.setCloudVariable(user.credentials, cloudVariableKey, date, null, cbl).toV1Completable2()
                                } else return@flatMapCompletable Completable.complete()
                            }
                        } else return@flatMapCompletable Completable.complete()
                    }
                } else return@flatMapCompletable Completable.complete()
            }
        }
    }

    /**
     * Pairs the resolved credentials with the permission level, so zip emits one value for the key
     * lookup.
     */
    data class UserData(val credentials: UserCredentials, val type: UserTypePermission)

}
