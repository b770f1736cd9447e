/*
 * Runs one of fifteen small preference or cache operations, chosen by caseId, behind a single
 * Callable so each can be handed to anything that accepts a Callable. The first and second fields
 * carry that operation's inputs and are cast to the types the chosen branch expects, so a wrong
 * pairing fails with a ClassCastException only when call runs. Most branches read stored JSON or
 * an in-memory cache and fall back to an empty or default value. Cases 9, 10 and 13 and the else
 * branch write instead. Because the result is Any?, the caller must know which case it built in
 * order to cast what comes back.
 */
package app.dispatch

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import app.text.StringFormatter
import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthToken
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.carousel.CarouselDAOImpl
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDaoImpl
import pch.apps.pchsweeps.persistence.cloud_variables.exception.RxMissingCloudVariableException
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAOImpl
import pch.apps.pchsweeps.persistence.email.EmailEventsDAOImpl
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.promo.PromoDAOImpl
import pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl
import pch.apps.pchsweeps.persistence.tournament.TournamentDaoImpl
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAOImpl
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import timber.log.Timber

/**
 * Any caseId outside 0..13 falls into the else branch, which stores unified IDs.
 */
class DaoCallable(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Callable<Any?> {

    // Stores the grand prize bonus status for the given gmt (case 9)
    constructor(second: String, first: CalvaRaBonusStatus) : this(9, first, second)

    override fun call(): Any? {
        // The roles of first and second differ per case: case 4 takes the credentials first and
        // the DAO second, while case 2 takes them the other way round.
        when (caseId) {
            0 -> {
                val manager = first as AppLoadManager
                val key = second as String
                // A null mapContent yields null, the same result as a missing key.
                return manager.mapContent?.get(key)
            }
            1 -> {
                val svc = first as QueueManagerServiceImpl
                val id = second as String
                return svc.findEntryBundle(id)
            }
            2 -> {
                val cred = second as UserCredentials
                val dao = first as NewAppWallDAOImpl
                // Seen offers live in two preferences: an ExpiryGmtData envelope that decides
                // validity, and the list itself. With no envelope stored, the result is an empty
                // list.
                val expiryJson = dao.mPreferences.getAppWallSeenOffersCache()
                if (expiryJson != null) {
                    val expiry = dao.mGson.fromJson<ExpiryGmtData<List<String>>>(
                        expiryJson, object : TypeToken<ExpiryGmtData<List<String>>>() {}.type
                    )
                    // An envelope that is invalid for the current time and this userId gives an
                    // empty list rather than the stored offers.
                    val seenOffers = if (expiry.isValid(dao.mTrueTime.getCurrentTime().getTime(), cred.userId)) {
                        dao.mGson.fromJson<List<String>>(dao.mPreferences.getAppWallSeenOffers(), object : TypeToken<List<String>>() {}.type)
                    } else ArrayList<String>()
                    // Gson returns null for a null or "null" JSON input, which falls through to
                    // the empty list below.
                    if (seenOffers != null) return seenOffers
                }
                return ArrayList<String>()
            }
            3 -> {
                val dao = first as AuthenticateDAOImpl
                val key = second as String
                val raw = dao.mPreferences.getUserTypePermissions()
                // The permissions are a JSON map looked up by key. A missing preference or a
                // missing key leaves data null.
                val data: AuthenticateDAOImpl.UserTypeData? = if (raw != null) {
                    dao.mGson.fromJson<Map<String, AuthenticateDAOImpl.UserTypeData>>(
                        raw, object : TypeToken<Map<String, AuthenticateDAOImpl.UserTypeData>>() {}.type
                    )[key]
                } else null
                // An expirationTime of -1 never expires; otherwise the entry stays valid up to and
                // including that instant. For example, with expiration 1000, a current time of
                // 1000 returns userType and 1001 returns -1.
                return if (data != null &&
                    (data.expirationTime == -1L || dao.mTrueTime.getCurrentTime().getTime() <= data.expirationTime)
                ) {
                    data.userType
                } else -1
            }
            4 -> {
                val cred = first as UserCredentials?
                val dao = second as TokenDAOImpl
                // True only when the credentials' userId matches the stored token gmt, ignoring
                // case.
                val isLastRegister = cred != null && cred.userId.equals(dao.preferences.getAsAuthTokenGmt(), ignoreCase = true)
                // A stored token is only handed out to the matching user or to an invalid/missing user on a guest login
                if (!isLastRegister &&
                    ((cred != null && !cred.isEmpty) || !dao.preferences.getAsAuthTokenGmt().equals("GUEST", ignoreCase = false))
                ) {
                    // An empty ASAuthToken tells the caller that no stored token applies.
                    return ASAuthToken()
                }
                // A missing token or a missing expiration becomes an empty string.
                return ASAuthToken(dao.preferences.getAsAuthToken() ?: "", dao.preferences.getAsAuthTokenExpiration() ?: "")
            }
            5 -> {
                val dao = first as CarouselDAOImpl
                val gmt = second as String
                val cached = dao.mTestingMode
                // The result is either the cached data, when the gmt matches exactly, or the
                // Boolean false.
                return if (cached != null && cached.gmt == gmt) cached.data else false
            }
            6 -> {
                val dao = first as CloudVariablesDaoImpl
                val variable = second as String
                // A null cache, null data, a missing variable or a null value all reach the
                // exception.
                dao.cache?.data?.get(variable)?.let { return it }
                throw RxMissingCloudVariableException(StringFormatter.joinStrings("variable associated to ", variable, " is missing"))
            }
            7 -> {
                val dao = first as DailyCashDAOImpl
                val cred = second as UserCredentials
                val raw = dao.preferences.getDailyCashPreviousEntries()
                var count = 0
                if (raw != null) {
                    val expiry = dao.gson.fromJson<ExpiryGmtData<Int>>(raw, object : TypeToken<ExpiryGmtData<Int>>() {}.type)
                    // The count stays 0 when nothing is stored or the envelope is not valid for
                    // this user and time.
                    if (expiry.isValid(dao.myTrueTime.getCurrentTime().getTime(), cred.userId)) {
                        // Casting through Number accepts whichever numeric type parsing produced.
                        count = (expiry.data as Number).toInt()
                    }
                }
                return count
            }
            8 -> {
                val dao = first as EmailEventsDAOImpl
                val cred = second as UserCredentials
                val sessionId = dao.appPref.getInstallEventForEmailSent()
                // A missing preference or a null parse gives an empty map, so an unknown user
                // reads as false.
                val map: HashMap<String, Boolean> = (if (sessionId != null)
                    dao.gson.fromJson<HashMap<String, Boolean>?>(sessionId, object : TypeToken<HashMap<String, Boolean>>() {}.type)
                else null) ?: HashMap()
                return map[cred.userId] ?: false
            }
            9 -> {
                val gmt = second as String
                val data = first as CalvaRaBonusStatus
                // Writes a class-level cache and hands back the same object.
                CalvaRaDAOImpl.setCachedBonusStatus(gmt, data)
                return data
            }
            10 -> {
                val promo = first as PromoOptionalData?
                val dao = second as PromoDAOImpl
                Timber.d("storeExtraPromoProperties for Email Hub: $promo")
                // A null promo passes null to the setter; otherwise the promo is stored as JSON.
                // The branch returns true no matter what.
                dao.appPref.setPromoOptionalData(promo?.let { dao.gson.toJson(it) })
                return true
            }
            11 -> {
                val gmt = second as String
                val dao = first as PromoDAOImpl
                val cached = dao.cachedPromo
                // When cachedPromo is null, cached?.gmt is null and the comparison is false, so
                // the default response comes back. A matching gmt with null data returns null.
                return if (cached?.gmt.equals(gmt, ignoreCase = true)) cached?.data
                else CheckPromoResponse(0, null, mutableListOf(), mutableListOf(), null, true)
            }
            12 -> {
                val location = second as BaseLogService.CentralBusinessLocationType
                val dao = first as RewardsDAOImpl
                val featured = RewardsDAOImpl.rewardCache
                // An in-memory featured reward is wrapped in Single.just without calling the DAO;
                // otherwise the DAO's fetch for the location is returned.
                return if (featured != null) Single.just(featured)
                else dao.getRewardFeatured(location)
            }
            13 -> {
                val slot = second as SlotTournamentDefaultValues
                val dao = first as TournamentDaoImpl
                // Copies the four prize values into preferences one by one; Unit is returned
                // because only the writes matter.
                dao.appPref.setTodayCashPrize(slot.todayCashPrize)
                val chain = dao.appPref
                chain.setTodayDrawingPrize(slot.todayDrawingPrize)
                chain.setYesterdayCashPrize(slot.yesterdayCashPrize)
                chain.setYesterdayDrawingPrize(slot.yesterdayDrawingPrize)
                return Unit
            }
            else -> {
                val unifiedIds = first as UnifiedIDs?
                val dao = second as UserStatusDAOImpl
                // A null unifiedIds passes null to the setter; otherwise the IDs are stored as
                // JSON.
                dao.appPref.setUnifiedIds(unifiedIds?.let { dao.gson.toJson(it) })
                return Unit
            }
        }
    }
}
