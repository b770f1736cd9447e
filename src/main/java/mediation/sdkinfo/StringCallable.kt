/*
 * Does one of two lookups, chosen by mId, when call() runs, and returns Any so both results fit
 * one Callable type. Id 0 asks the AppLovin SDK for its mediated networks and packs the adapter
 * version of each known network into an SdkProperties. Every other id turns a view class name into
 * a SessionLogService.ModalType. The constructor only stores input and mId, so nothing is checked
 * until call() runs.
 */
package mediation.sdkinfo

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.ui.authentication.FullRegistrationFormView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchsweeps.ui.authentication.SignInView
import java.util.concurrent.Callable

// mId 0 collects the mediated network adapter versions; any other id maps a modal class name to its type
class StringCallable(val input: Any?, val mId: Int) : Callable<Any> {

    /**
     * Every id other than 0 takes the class-name branch, so 1, 5 and negative ids all behave the
     * same.
     */
    override fun call(): Any {
        return when (mId) {
            0 -> {
                // input must be the Application here; any other type throws ClassCastException before
                // any lookup.
                val availableMediationNetworks =
                    AppLovinSdk.getInstance(input as Application).availableMediatedNetworks
                // Each argument takes the first network whose name matches exactly, case included.
                // A network missing from the list, or one with a null adapter version, gives an
                // empty string, so SdkProperties gets fourteen strings in this fixed order and
                // none of them is null. For example, a list holding only AdMob fills the eighth
                // slot and leaves the other thirteen empty. Networks with names not listed here
                // are ignored.
                SdkProperties(
                    availableMediationNetworks
                        .firstOrNull { it.name == "AdColony" }?.adapterVersion ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Amazon Publisher Services" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "AppLovin" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Criteo" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Fyber" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Facebook" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Google Ad Manager" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "AdMob" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "DraraTix" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "InMobi" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "ironSource" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Vungle" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Mintegral" }?.adapterVersion
                        ?: "",
                    availableMediationNetworks
                        .firstOrNull { it.name == "Unity Ads" }?.adapterVersion
                        ?: ""
                )
            }
            else -> when (input as String) {
                // In this branch input must be a String holding a fully qualified class name;
                // anything else throws ClassCastException. A name matching none of these views, an
                // empty string included, falls through to SET_PASSWORD.
                MiniRegPlusUpgradeFormView::class.java.name -> SessionLogService.ModalType.COMPLETE_NAME
                // Matching compares exact class-name strings, not types. A subclass of SignInView
                // has a different name, so it is not SIGN_IN and ends at SET_PASSWORD. Likewise,
                // the upgrade form above gets COMPLETE_NAME, not MINIREG_PLUS.
                FullRegistrationFormView::class.java.name -> SessionLogService.ModalType.FULL_REG
                SignInView::class.java.name -> SessionLogService.ModalType.SIGN_IN
                MiniRegPlusFormView::class.java.name -> SessionLogService.ModalType.MINIREG_PLUS
                else -> SessionLogService.ModalType.SET_PASSWORD
            }

        }
    }
}
