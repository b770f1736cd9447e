/*
 * Contract for loading VIP configuration, reporting that an alert was shown and reading the badge
 * value; VipDAOImpl implements it over VipAPI with memory and disk caches.
 */
package pch.apps.pchsweeps.persistence.vip

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.model.vip.VipConfig

interface VipDAO {

    fun getVipConfig(userCredentials: UserCredentials, skipCache: Boolean): Single<VipConfig?>

    fun notifyAlertShown(userCredentials: UserCredentials): Completable

    fun getVipBadgeStatus(userCredentials: UserCredentials): Single<Int?>

}
