/*
 * Each kind casts owner and argument to fixed types, so a mismatched kind throws
 * ClassCastException when run executes. Kinds 0, 2 and 3 write through preference objects on the
 * owner, while kind 1 and the default assign static fields.
 */
package app.rewards

// Runs one of several persistence writes; kind selects the owner type and what is stored.
class DaoActionRunner(private val kind: kotlin.Int, private val owner: Any?, private val argument: Any?): io.reactivex.functions.Action {
	override fun run() {
		when (kind) {
			0 -> (owner as pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl).appPref.setWelcomeRewardsHash(argument as String)
			1 -> {
				val userCredentials = owner as pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
				// The cached value pairs the credentials' gmt with the argument string.
				pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl.userLevelCache = pch.apps.pchsweeps.persistence.cache.GmtData(userCredentials.gmt, argument as String)
			}
			2 -> {
				val alarms = owner as pch.apps.pchsweeps.persistence.timer.AlarmDaoImpl
				// The owner's Gson serializes the list to JSON before it is stored.
				alarms.preferences.setTimerAlarms(alarms.gson.toJson(argument as MutableList<Any?>))
			}
			3 -> {
				val userDetailsDAOImpl = owner as pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl
				userDetailsDAOImpl.preferences.setUserAttributionResult(userDetailsDAOImpl.gson.toJson(argument as pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult))
			}
			else -> pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAOImpl.currentContentPath = (argument as String?) ?: ""
		}
	}
	
}
