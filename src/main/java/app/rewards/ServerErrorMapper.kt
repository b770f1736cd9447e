/*
 * For kind 0, call always throws. For other kinds it returns a Bronze UserDetails only when the
 * error is an RxServerErrorException whose text contains 1150 or 1152. Any other error is wrapped
 * in a new RxServerErrorException.
 */
package app.rewards

// Maps server errors by the error code found in their text.
class ServerErrorMapper(private val error: Throwable, private val kind: kotlin.Int): java.util.concurrent.Callable<Any?> {
	override fun call(): Any? {
		return when (kind) {
			0 -> {
				val errorMessage = error.toString()
				when {
					error !is pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException -> throw pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException(error)
					// The match runs on the whole toString text, class name included, and is
					// case-sensitive because ignoreCase is false.
					errorMessage.contains("1151", false) -> throw pch.apps.pchsweeps.persistence.rewards.exception.RxMissingWelcomeTokensException()
					else -> throw pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException(error)
				}
			}
			else -> {
				val errorMessage = error.toString()
				when {
					error !is pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException -> throw pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException(error)
					errorMessage.contains("1150", false) || errorMessage.contains("1152", false) -> pch.apps.pchsweeps.mvp.model.rewards.UserDetails("Bronze")
					else -> throw pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException(error)
				}
			}
		}
	}
	
}
