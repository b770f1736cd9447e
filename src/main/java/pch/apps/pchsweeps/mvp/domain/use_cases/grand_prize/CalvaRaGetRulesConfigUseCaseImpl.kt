/*
 * Builds three header links for a screen. It takes the first app-load configuration for the given
 * path from the AppLoadManagerUtil helper and combines it with the CalvaRa rules status using
 * zipWith. The privacy link comes from the app-load configuration, and both rules links come from
 * the rules status. The result emits only once both sources succeed, and an error from either one
 * fails it.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.functions.BiFunction
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaRulesConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaLinksConfig
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

/**
 * A null config, _general or privacyURL gives an empty privacy link instead of an error. For the
 * rules links, baseURL "B" and rulesID "7" give "B7" and "B7#facts". No separator is inserted, so
 * baseURL must carry any slash the link needs.
 */
class CalvaRaGetRulesConfigUseCaseImpl(
    private val calvaRaService: CalvaRaService,
    private val appDataService: AppDataService,
    private val sessionService: SessionService
) : CalvaRaGetRulesConfigUseCase, AppLoadManagerUtil {
    /**
     * The three false flags go straight to getAppLoadManagerObservable; firstOrError takes only the first
     * emission.
     */
    override fun get(pathName: String) =
        getAppLoadManagerObservable(
            sessionService,
            appDataService,
            false,
            false,
            false,
            pathName
        ).firstOrError()
            .zipWith(
                calvaRaService.fetchCalvaRaStatus(),
                BiFunction<AppLoadManager, CalvaRaRulesConfig, CalvaRaLinksConfig> { appLoad, rules ->
                    CalvaRaLinksConfig(
                        privacyPolicyHeaderLink = appLoad.v26Config?._general?.privacyURL.orEmpty(),

                        officialRulesHeaderLink = "${rules.baseURL}${rules.rulesID}",

                        factsHeaderLink = "${rules.baseURL}${rules.rulesID}#facts"
                    )
                }
            )
}
