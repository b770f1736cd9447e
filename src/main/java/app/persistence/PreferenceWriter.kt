/*
 * Writes one flag into persisted state as an RxJava Action, so the write happens only when run()
 * is called. The case index picks the store: the carousel DAO's testing-mode value, the email
 * DAO's per-gmt map of install-event flags, or two CalvaRa preference entries.
 */
package app.persistence

import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Action

import java.util.HashMap

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.carousel.CarouselDAOImpl
import pch.apps.pchsweeps.persistence.email.EmailEventsDAOImpl
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl

class PreferenceWriter(private val target : Any,
                       private val parameters: Any?,
                       private val boolean: Boolean,
                       private val caseIndex: Int) : Action {

    @Throws(Exception::class)
    override fun run() {

        when(caseIndex) {

            // target and parameters must match the case: 0 expects a CarouselDAOImpl and a String,
            // 1 an EmailEventsDAOImpl and UserCredentials, others a CalvaRaDAOImpl and a
            // String, or the cast throws.
            0 -> {

                (target as CarouselDAOImpl).mTestingMode = GmtData(parameters as String, boolean)
            }
            1 -> {
                val dao = (target as EmailEventsDAOImpl)
                val credentials: UserCredentials = parameters as UserCredentials
                // The stored JSON is parsed into a gmt-to-flag map; when nothing is stored, a new
                // empty map is used, so the first write creates it.
                val cache  = dao.appPref.getInstallEventForEmailSent()?.let {dao.gson.fromJson<HashMap<String, Boolean>>(it, object : TypeToken<HashMap<String, Boolean>>() {}.type)} ?: HashMap()
                // Entries for other gmt keys are kept and one for the same gmt is overwritten:
                // {a=true} with gmt b and false becomes {a=true, b=false}.
                cache[credentials.gmt] = boolean
                // The whole map is serialized back over the previous value, not merged.
                dao.appPref.setInstallEventForEmailSent(dao.gson.toJson(cache))
            }
            else -> {
                (target as CalvaRaDAOImpl).appPref.setCalvaRaFlagStatusHash(parameters as String)
                // target is smart-cast by the earlier cast, so it is used here as a CalvaRaDAOImpl
                // without a second cast.
                target.appPref.setCalvaRaMaxEntriesReached(boolean)
            }
        }
    }

}
