/*
 * Copies email campaign values and the market code from AppPref into an outgoing request map. The
 * PromoOptionalData JSON is parsed once, and each of its five ids is added only when it is
 * non-null, under a snake_case or PascalCase key chosen by isAppServices; the market is added
 * whatever that flag is.
 */
package pch.apps.pchsweeps.persistence.email

import com.google.gson.Gson
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.utils.AppPref
import timber.log.Timber
import java.util.HashMap

interface EmailHubUtils {

    /**
     * Mutates request in place with put, so an existing entry under the same key is replaced, and
     * malformed promo JSON makes gson.fromJson throw out of this method.
     */
    fun addOptionalParams(appPref: AppPref, gson: Gson, request: HashMap<String, String>, isAppServices: Boolean) {
        appPref.getPromoOptionalData()?.let {
            val optionalData = gson.fromJson(it, PromoOptionalData::class.java)
            val emailCampaign = optionalData.campaignID
            val emailMessage = optionalData.messageID
            val emailModule = optionalData.modID
            val emailPackage = optionalData.pkgID
            val emailVendor = optionalData.edID
            emailCampaign?.let {
                Timber.d("Added Email Hub Optional Param: EMAIL_CAMPAIGN_ID: $emailCampaign isAppServices: $isAppServices")
                // For a campaignID of "c1", true gives email_campaign_id=c1 and false gives
                // EmailCampaignId=c1.
                request.put(if (isAppServices) "email_campaign_id" else "EmailCampaignId", it)
            }
            emailMessage?.let {
                Timber.d("Added Email Hub Optional Param: EMAIL_MESSAGE_ID: $emailMessage isAppServices: $isAppServices")
                request.put(if (isAppServices) "email_message_id" else "EmailMessageId", it)
            }
            emailModule?.let {
                Timber.d("Added Email Hub Optional Param: EMAIL_MODULE_ID: $emailModule isAppServices: $isAppServices")
                request.put(if (isAppServices) "email_module_id" else "EmailModuleId", it)
            }
            emailPackage?.let {
                Timber.d("Added Email Hub Optional Param: EMAIL_PACKAGE_ID: $emailPackage isAppServices: $isAppServices")
                request.put(if (isAppServices) "email_package_id" else "EmailPackageId", it)
            }
            emailVendor?.let {
                Timber.d("Added Email Hub Optional Param: EMAIL_VENDOR_ID: $emailVendor isAppServices: $isAppServices")
                request.put(if (isAppServices) "email_vendor_id" else "EmailVendorId", it)
            }
        }
        appPref.getMarket()?.let { market ->
            Timber.d("Added Email Hub Optional Param: OnlineExperienceCode: $market isAppServices: $isAppServices")
            // OnlineExperienceCode keeps one spelling for both request styles.
            request.put("OnlineExperienceCode", market) }
    }

}
