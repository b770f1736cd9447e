/*
 * Creates LogForbiddenUserDialogShownImpl around a session log service resolved from its provider
 * on each get.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShownImpl

/**
 * It is declared internal, so only code in the same Kotlin module can reference this factory
 * directly.
 */
internal class UseCaseModule_ProvideLogForbiddenUserDialogShownFactory(
  public val module: UseCaseModule,
  public val sessionLogService: Provider<SessionLogService>,
) : Provider<LogForbiddenUserDialogShownImpl> {
  public override fun `get`(): LogForbiddenUserDialogShownImpl {
    // Each call builds a new instance.
    return LogForbiddenUserDialogShownImpl(sessionLogService.get())
  }
}
