/*
 * Keeps the forbidden sub-code list as JSON in AppPref and builds version strings from stored
 * values and Mixpanel A/B variables. The list read and write, and the app version save, are
 * deferred until their Single or Completable is subscribed. The other methods run at once. Where
 * Mixpanel values are needed, the variables are loaded from AppPref before ABVariablesMixPanel is
 * read.
 */
package pch.apps.pchsweeps.persistence.app_data

import android.text.TextUtils
import com.google.gson.Gson
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import pch.apps.pchsweeps.persistence.ab_test.ABVariablesMixPanel
import pch.apps.pchsweeps.utils.AppPref

class AppDataDAOImpl(
        private val mGson: Gson,
        private val mAppPref: AppPref
) : AppDataDAO {

    override fun getForbiddenSubCodes(): SingleFromCallable<List<String>> {
        // The JSON stored by saveSubCodes is parsed on subscription, and StringListTypeToken gives
        // Gson the generic list type.
        return SingleFromCallable(Callable {
            mGson.fromJson<List<String>>(
                    mAppPref.getForbiddenSubCodes(),
                    StringListTypeToken().type
            )
        })
    }

    override fun saveSubCodes(subCodes: List<String>): CompletableFromAction {
        return CompletableFromAction(Action {
            mAppPref.setForbiddenSubCodes(mGson.toJson(subCodes))
        })
    }

    override fun isRegistered(): Boolean = mAppPref.isOnboarded()

    override fun clear() {
    }

    override fun getAppVersion(): String {
        // The version saveAppVersion stored ("0" before it ran); the "a" suffix marks that a
        // Mixpanel client version postfix is present.
        return "${mAppPref.getAppVersion()!!}${if (hasMixpanelAppVersion()) "a" else ""}"
    }

    override fun getClientVersion(): String {
        // Registered users always get 3.2.0a. Others get 3.2.0 plus the Mixpanel postfix when the
        // cache is valid, or plain 3.2.0 when it is not.
        return if (isRegistered()) "3.2.0a"
        else "3.2.0${
            if (mAppPref.isCacheValid) {
                mAppPref.loadMixPanelVariables()
                ABVariablesMixPanel.CLIENT_VERSION_POSTFIX.get()
            } else ""
        }"
    }

    override fun saveAppVersion(): CompletableFromAction {
        // The version is fixed in code and is only written when the returned Completable is
        // subscribed.
        val appVersion = "6.0.0.231"
        return CompletableFromAction(Action {
            mAppPref.setAppVersion(appVersion)
        })
    }

    override fun getFullRegFormVersion(): FullRegFormVersion {
        mAppPref.loadMixPanelVariables()
        val tags: String = ABVariablesMixPanel.FULL_REG_FORM_VERSION.get()
        val version = FullRegFormVersion()
        // For example, " dob, OptIns " becomes "DOB, OPTINS", splits into "DOB" and " OPTINS", and
        // each is trimmed, which sets both flags. Unknown or empty tags are ignored.
        for (tag in tags.trim().uppercase().split(",")) {
            when (tag.trim()) {
                "DOB" -> version.dob = true
                "OPTINS" -> version.optIns = true
            }
        }
        return version
    }

    override fun hasMixpanelAppVersion(): Boolean {
        // When the cache is not valid, the Mixpanel variables are not loaded and the result is
        // false.
        if (!mAppPref.isCacheValid) return false
        mAppPref.loadMixPanelVariables()
        return !TextUtils.isEmpty(ABVariablesMixPanel.CLIENT_VERSION_POSTFIX.get())
    }
}
