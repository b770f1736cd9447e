/*
 * Contract for deciding whether to show the ad-preference entry and for fetching its URL, each
 * returned as a single value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import rx.Single

interface ShowAdPreferenceUseCase {

    fun showAdPreference(): Single<Boolean>

    fun getAdPreferenceUrl(): Single<String>
}
