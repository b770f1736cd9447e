/*
 * Builds the start-up data for the full-registration upgrade form by zipping five sources: the
 * member's email, first name and session id from SessionService, plus the app data and form
 * version from AppDataService. Once each source has emitted, the zip function puts their values
 * into one InitFullRegUpgradeData together with the terms and privacy URLs, fixed title and state
 * spinner lists, and two fixed string codes. The form-version source is a single-item
 * Observable.just, so the result emits at most once and then completes. An error from any source
 * ends the stream with that error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.SpinnerItem
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.app_data.FullRegFormVersion
import rx.Observable

class InitFullRegUpgradeUseCaseImpl(
  private val appDataService: AppDataService,
  private val sessionService: SessionService
) : InitFullRegUpgradeUseCase {

  override fun getInitData(): Observable<InitFullRegUpgradeData> {

    // The member's email, decrypted (the plain credentials hold only its SHA-256 hash): the password dialog shows it.
    val liveSessionObservable = sessionService.getCredentials(SessionService.CredentialsType.TWO_FISH).map { it.email }.toObservable()
    val userFirstName = sessionService.userFirstName.toObservable()
    val sessionIdObservable = sessionService.sessionId.toObservable()
    val appLoadManagerObservable = appDataService.dataObservable
    // The form version is read now, when getInitData is called, not when the result is subscribed
    // to, so a later change to it is not seen by this stream.
    val formVersionObservable = Observable.just(appDataService.fullRegFormVersion)

    // zip pairs the sources' values by position and waits for all five, so a source that never
    // emits means no result at all.
    return Observable.zip(
        liveSessionObservable,
        userFirstName,
        sessionIdObservable,
        appLoadManagerObservable,
        formVersionObservable,   { lsoc: String?, fistName: String, lastName: String, appLoadManager: AppLoadManager, fullRegFormVersion: FullRegFormVersion ->
      InitFullRegUpgradeData(
          lsoc ?: "",
          fistName,
          lastName,
          appLoadManager.v26Config?._general?.termsOfUseURL ?: "",
          appLoadManager.v26Config?._general?.privacyURL ?: "",
          getTitleItems(),
          getStateItems(),
          "PCHCOM",
          "BLINGO",
          fullRegFormVersion
      )
    })
  }

  /**
   * The first entry has no code and heads the list before the three salutations.
   */
  private fun getTitleItems(): List<SpinnerItem> = listOf(
      SpinnerItem("Title"),
      SpinnerItem("Mr."),
      SpinnerItem("Mrs."),
      SpinnerItem("Ms.")
  )

  /**
   * Starts with a "State" entry that has no code, then US states plus District of Columbia and
   * Puerto Rico in alphabetical order, each paired with its two-letter code, then three APO/FPO
   * entries.
   */
  private fun getStateItems(): List<SpinnerItem> = listOf(
      SpinnerItem("State"),
      SpinnerItem("Alabama", "AL"), SpinnerItem("Alaska", "AK"),
      SpinnerItem("Arizona", "AZ"), SpinnerItem("Arkansas", "AR"),
      SpinnerItem("California", "CA"), SpinnerItem("Colorado", "CO"),
      SpinnerItem("Connecticut", "CT"), SpinnerItem("Delaware", "DE"),
      SpinnerItem("District of Columbia", "DC"), SpinnerItem("Florida", "FL"),
      SpinnerItem("Georgia", "GA"), SpinnerItem("Hawaii", "HI"),
      SpinnerItem("Idaho", "ID"), SpinnerItem("Illinois", "IL"),
      SpinnerItem("Indiana", "IN"), SpinnerItem("Iowa", "IA"),
      SpinnerItem("Kansas", "KS"), SpinnerItem("Kentucky", "KY"),
      SpinnerItem("Louisiana", "LA"), SpinnerItem("Maine", "ME"),
      SpinnerItem("Maryland", "MD"), SpinnerItem("Massachusetts", "MA"),
      SpinnerItem("Michigan", "MI"), SpinnerItem("Minnesota", "MN"),
      SpinnerItem("Mississippi", "MS"), SpinnerItem("Missouri", "MO"),
      SpinnerItem("Montana", "MT"), SpinnerItem("Nebraska", "NE"),
      SpinnerItem("Nevada", "NV"), SpinnerItem("New Hampshire", "NH"),
      SpinnerItem("New Jersey", "NJ"), SpinnerItem("New Mexico", "NM"),
      SpinnerItem("New York", "NY"), SpinnerItem("North Carolina", "NC"),
      SpinnerItem("North Dakota", "ND"), SpinnerItem("Ohio", "OH"),
      SpinnerItem("Oklahoma", "OK"), SpinnerItem("Oregon", "OR"),
      SpinnerItem("Pennsylvania", "PA"), SpinnerItem("Puerto Rico", "PR"),
      SpinnerItem("Rhode Island", "RI"), SpinnerItem("South Carolina", "SC"),
      SpinnerItem("South Dakota", "SD"), SpinnerItem("Tennessee", "TN"),
      SpinnerItem("Texas", "TX"), SpinnerItem("Utah", "UT"), SpinnerItem("Vermont", "VT"),
      SpinnerItem("Virginia", "VA"), SpinnerItem("Washington", "WA"),
      SpinnerItem("West Virginia", "WV"), SpinnerItem("Wisconsin", "WI"),
      SpinnerItem("Wyoming", "WY"), SpinnerItem("APO/FPO AA", "AA"),
      SpinnerItem("APO/FPO AE", "AE"), SpinnerItem("APO/FPO AP", "AP")
  )
}
