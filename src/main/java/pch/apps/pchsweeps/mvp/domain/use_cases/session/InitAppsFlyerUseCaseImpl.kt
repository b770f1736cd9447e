/*
 * Registers a conversion listener with the analytics engine and turns the attribution SDK's
 * callbacks into saved UserAttributionResult records. On success, the conversion map is scanned
 * key by key into local fields, GMT and EMH together form UserCredentials, and an SSO value or
 * credentials decides between a full result and a reduced one. On conversion failure, a result
 * marked with an error source and the current true time is saved instead. The app-open and
 * attribution-failure callbacks only log, and nothing is saved from them.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import com.appsflyer.AppsFlyerConversionListener

import timber.log.Timber

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.utils.TimeUtils

class InitAppsFlyerUseCaseImpl(
    private val analyticsManagerEngine: AnalyticsManagerEngine,
    private val userAttributionService: UserAttributionService,
    private val myTrueTime: MyTrueTime
) : InitAppsFlyerUseCase {
    /**
     * Returns right after registration; all parsing and saving happens later, inside the listener
     * callbacks.
     */
    override fun init() {
        analyticsManagerEngine.registerConversionListener(object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
                Timber.d("AppsFlyer on Conversion Data Success Map: $conversionData")
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK map Size: ${conversionData.size}")
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK Map data: ${conversionData}")
                // These two defaults hold when the map lacks the key or maps it to null, so an
                // empty map gives source Organic and campaign None.
                var campaign: String? = "None"
                var media_source: String? = "Organic"
                var promoKey: String? = null
                var installTime: String? = null
                var edid: String? = null
                var modid: String? = null
                var pkgid: String? = null
                var messageID: String? = null
                var campaignID: String? = null
                var tid: String? = null
                var GMT: String? = null
                var EMH: String? = null
                var promoTP: String? = null
                var sso: String? = null
                var foreignSource: String? = null
                // Set only by a non-empty encsso value, and it helps select the full result below.
                var wasSSOFound = false

                // Keys not listed in the when are ignored; each matched value is stored through
                // toString, so non-string values keep only their string form.
                for (key in conversionData.keys) {
                    Timber.tag("UserAttributionSDK").d("UserAttributionSDK attribute: $key: ${conversionData[key]}")
                    // A null value is skipped rather than stored as the text null, so the variable
                    // keeps its default.
                    if (conversionData[key] != null) {
                        when (key) {
                            "media_source" -> {
                                media_source = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's media source (through media_source: $media_source")
                            }
                            "install_time" -> {
                                installTime = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's Install time: $installTime")
                            }
                            "campaign" -> {
                                campaign = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's campaign (through campaign): $campaign")
                            }
                            "promo-key" -> {
                                promoKey = conversionData[key].toString()
                                Timber.d("UserAttributionSDK's promo key: $promoKey")
                            }
                            "encsso" -> {
                                // The value is kept even when empty, but only a non-empty one
                                // counts as found.
                                sso = conversionData[key].toString()
                                if (sso.isNotEmpty()) {
                                    Timber.tag("UserAttributionSDK").d("UserAttributionSDK's SSO: $sso")
                                    wasSSOFound = true
                                }
                            }
                            "emh" -> {
                                EMH = conversionData["emh"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's EMH: $EMH")
                            }
                            "GMT" -> {
                                // Both GMT and e write the same variable, so if both keys are
                                // present, the one iterated last wins, and that depends on the
                                // map's iteration order.
                                GMT = conversionData["GMT"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's GMT_2: $GMT")
                            }
                            "e" -> {
                                GMT = conversionData["e"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's GMT_1: $GMT")
                            }
                            "tid" -> {
                                tid = conversionData["tid"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's TID: $tid")
                            }
                            "edid" -> {
                                edid = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's edID(vendor id): $edid")
                            }
                            "modid" -> {
                                modid = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's module ID: $modid")
                            }
                            "pkgid" -> {
                                pkgid = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's pkgID: $pkgid")
                            }
                            "messageid" -> {
                                messageID = conversionData[key].toString()
                                Timber.d("AppsFlyer messageID: $messageID")
                            }
                            "campaignid" -> {
                                campaignID = conversionData[key].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's campaignID: $campaignID")
                            }
                            "tp" -> {
                                promoTP = conversionData["tp"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's promoTP: $promoTP")
                            }
                            "fs" -> {
                                foreignSource = conversionData["fs"].toString()
                                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's foreignSource: $foreignSource")
                            }
                        }
                    }
                }
                var userCredentials: UserCredentials? = null
                // Credentials need both parts: a map with GMT but no emh leaves userCredentials
                // null.
                if (GMT != null && EMH != null) {
                    userCredentials = UserCredentials(GMT!!, EMH!!)
                }

                val userAttributionResult: UserAttributionResult
                // Either an SSO value or credentials is enough for the full branch, and only that
                // branch passes sso, userCredentials and foreignSource.
                if (wasSSOFound || userCredentials != null) {
                    val promoOptionalData = PromoOptionalData(
                        edid,
                        modid,
                        pkgid,
                        messageID,
                        campaignID,
                        promoTP,
                        foreignSource
                    )
                    // With credentials alone, wasSSOFound is false here, and sso may be null or
                    // empty.
                    userAttributionResult = UserAttributionResult(
                        media_source,
                        campaign,
                        promoKey,
                        sso,
                        installTime,
                        wasSSOFound,
                        promoOptionalData,
                        tid,
                        userCredentials
                    )
                } else {
                    // Example: a map holding only media_source, tid and fs lands here, so the fs
                    // value is read but dropped, and sso and credentials fall to the constructor
                    // defaults.
                    val promoOptionalData = PromoOptionalData(edid, modid, pkgid, messageID, campaignID, promoTP)
                    userAttributionResult = UserAttributionResult(
                        media_source,
                        campaign,
                        promoKey,
                        installTime = installTime,
                        wasSSOCookieFound = wasSSOFound,
                        promoOptionalData = promoOptionalData,
                        tid = tid
                    )
                }
                // The returned disposable is not kept, and a save error is only logged, so the
                // callback never throws for it.
                userAttributionService.saveUserAttribution(userAttributionResult).subscribe({}, { Timber.e(it) })
            }

            override fun onConversionDataFail(data: String?) {
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's (Appsflyer) Error getting conversion data:  $data")

                // The failure record uses the current time from MyTrueTime as its install time,
                // formatted to seconds with a numeric zone offset.
                val attributionTimestamp = myTrueTime.calendarCurrentTime.time
                val formattedAttributionTimestamp = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", attributionTimestamp)
                // The two positional arguments fill the same slots as media_source and campaign in
                // the success path, and both are set to appsflyer_error so a failed conversion
                // still saves an attribution.
                val userAttributionResult = UserAttributionResult(
                    "appsflyer_error",
                    "appsflyer_error",
                    installTime = formattedAttributionTimestamp,
                    wasSSOCookieFound = false
                )
                userAttributionService.saveUserAttribution(userAttributionResult).subscribe({}, { Timber.e(it) })
            }

            // Open-attribution data is not parsed or saved here; only a log line is written.
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's (Appsflyer) On Open Attribution")
            }

            // Unlike onConversionDataFail, this failure saves nothing, so no error attribution is
            // recorded for it.
            override fun onAttributionFailure(errorMessage: String) {
                Timber.d("Error onAttributionFailure: %s", errorMessage)
                Timber.tag("UserAttributionSDK").d("UserAttributionSDK's (Appsflyer) Error onAttributionFailure")
            }
        })
    }
}
