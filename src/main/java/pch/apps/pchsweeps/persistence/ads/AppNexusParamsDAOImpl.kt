/*
 * Runs the sweeps check and the offer token fetch, turning raw Retrofit responses into Gson-parsed
 * models. The sweeps check builds a form map from the gmt and a Base64 value derived from the
 * stored score, then posts it through LiquidAPI. Each method wraps its API Single in a SingleMap,
 * so status checks and parsing run only when the result is subscribed and the request emits. Parse
 * failures are passed to ServiceUtils.handleError first and then rethrown so that the Single
 * fails.
 */
package pch.apps.pchsweeps.persistence.ads

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import kotlin.text.Charsets
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.domain.services.user_details.exception.RxLiquidSweepsCheckFailed
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.ads.TokensResponse
import pch.apps.pchsweeps.mvp.model.sweeps.LiquidSweepsCheckResponse
import pch.apps.pchsweeps.persistence.LiquidAPI
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response
import timber.log.Timber

class AppNexusParamsDAOImpl(
    private val liquidAPI: LiquidAPI,
    private val appNexusParamsAPI: AppNexusParamsAPI,
    private val gson: Gson,
    private val preferences: AppPref
) : AppNexusParamsDAO {

    override fun liquidSweepsCheck(gmt: String): SingleMap<Response<ResponseBody>, LiquidSweepsCheckResponse> {
        val params = hashMapOf<String, String>(Pair("gmt", gmt))
        val encrPrizeEntry: String? = try {
            // The score is placed after a tilde prefix and Base64-encoded without line breaks. Any
            // exception here is logged and leaves the value null.
            val aidUnencrypted = "aid~${preferences.getScore()}"
            Timber.i("AppNexus - User's addressId: %s", aidUnencrypted)
            Base64.encodeToString(
                aidUnencrypted.toByteArray(),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // When encoding failed, e_cookie is still sent, but as an empty string rather than being
        // left out.
        params["e_cookie"] = if (encrPrizeEntry != null) "peA=$encrPrizeEntry" else ""
        return SingleMap(liquidAPI.postCheckSweeps(params), Function<Response<ResponseBody>, LiquidSweepsCheckResponse> {
            // A status other than 200 fails with the server's error body before the body is read,
            // so parsing only sees successful responses.
            if (it.code() != 200) {
                throw RxLiquidSweepsCheckFailed(ServiceUtils.getErrorBody(it))
            }

            try {
                gson.fromJson(
                    it.body()!!.bytes().toString(Charsets.UTF_8).also {
                        Timber.i("Liquid Sweeps Check Response: $it")
                    },
                    LiquidSweepsCheckResponse::class.java
                )
            } catch (e: Exception) {
                ServiceUtils.handleError(
                    preferences,
                    "${Tags.daoTag}: Error parsing Liquid Sweeps Check response to ${Tags.liquidSweepsCheckTag}",
                    e
                )
                throw RxLiquidSweepsCheckFailed(e)
            }
        })
    }

    override fun getTokens(): SingleMap<Response<ResponseBody>, TokensResponse> {
        // The count becomes the path segment, so this always requests v1/offers/tokens/1.
        val numberOfTokens = 1
        return SingleMap(appNexusParamsAPI.getOfferAdtokens(numberOfTokens),
            Function<Response<ResponseBody>, TokensResponse> {
                if (it.code() == 200) {
                    try {
                        gson.fromJson<TokensResponse>(
                            it.body()!!.bytes().toString(Charsets.UTF_8).also {
                                Timber.i("Offers Tokens Response: $it")
                            },
                            TokensResponse::class.java
                        )
                    } catch (e: Exception) {
                        ServiceUtils.handleError(
                            preferences,
                            "${Tags.daoTag}: Error parsing Offers Tokens response to ${Tags.tokensTag}",
                            e
                        )
                        throw RxLiquidSweepsCheckFailed(e)
                    }
                } else {
                    // Unlike the sweeps check, a failed status here does not read the error body,
                    // and the exception carries only a fixed message.
                    throw RuntimeException("Server request failed. Method: appServicesAPI.getOfferAdtokens(numberOfTokens)")
                }

            })
    }

    /**
     * Names used only to build the error messages passed to ServiceUtils.handleError.
     */
    private object Tags {
        const val daoTag = "AppNexusParamsDAOImpl"
        const val liquidSweepsCheckTag = "LiquidSweepsCheckResponse"
        const val tokensTag = "TokensResponse"
    }
}
