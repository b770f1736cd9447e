/*
 * Builds the entry animation settings by first loading the app load manager for the given content
 * path, then picking the named content entry and its named action out of it. A missing content
 * entry or action fails the returned Single with its own exception, not with a default.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries

import pch.apps.pchsweeps.mvp.domain.exception.ActionMissingException
import pch.apps.pchsweeps.mvp.domain.exception.ContentPathMissingException
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Single

class SweepsEntryAnimInitUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService
) :
    SweepsEntryAnimInitUseCase, AppLoadManagerUtil {

    override fun loadConfig(contentPathName: String, actionName: String): Single<SweepsEntryAnimInitUseCase.Config> {

        // The manager stream is converted to RxJava 1 and narrowed with toSingle, so it must emit
        // exactly one item or the Single errors.
        return getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = contentPathName)
            .toV1Observable2()
            .toSingle()
            .map { manager ->

                val tokenMultiplierDefault = manager
                    .v26Config
                    ?._general
                    ?.defaultProcessingEntriesMultiplier

                // Throwing inside map turns a missing content path into an error of the returned
                // Single rather than an uncaught crash.
                val content = manager.mapContent?.get(contentPathName)
                    ?: throw ContentPathMissingException(contentPathName)

                // Only the first action with a matching name is used; later duplicates are
                // ignored.
                val action = content
                    ._actions
                    .firstOrNull { it._name == actionName }
                    ?: throw ActionMissingException(content._name, actionName)

                val start = action.start.toInt()
                val end = action.end.toInt()
                val message = action.message
                val sweeps = action.sweepsSubmit
                // Falls back in order: the content's non-empty final multiplier, then the
                // non-empty general default, then "1x". For example, an empty final value and a
                // null default give "1x".
                val multiplier = content.tokenMultiplierFinal?.takeIf { it.isNotEmpty() } ?: if (tokenMultiplierDefault.isNullOrEmpty()) "1x" else tokenMultiplierDefault

                SweepsEntryAnimInitUseCase.Config(start, end, message, sweeps, multiplier)
            }
    }
}
