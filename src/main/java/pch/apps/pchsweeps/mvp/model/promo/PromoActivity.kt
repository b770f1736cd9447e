/*
 * Wraps one launch activity from the promo reply, keeping the raw type string and params private.
 * The type property maps that string onto the Type enum. contentPath, deepLinkLocation and
 * fixedEntriesBonusID read through to PromoParams and yield null when params is absent.
 */
package pch.apps.pchsweeps.mvp.model.promo

import com.google.gson.annotations.SerializedName

data class PromoActivity constructor(
        @field:SerializedName("type") private val typeStr: String? = null,
        @field:SerializedName("params") private val params: PromoParams? = null) {

    object TypeCons {

        const val TYPE_FEATURE = "feature"
        const val TYPE_LAUNCH_GAME = "launchGame"
        const val TYPE_DEEP_LINK = "deeplink"
        const val GRAND_PRIZE_BONUS_REWARD = "fixedEntryBonus"
    }

    object Location {

        const val VERIFY_EMAIL = "verify_email"
        const val MANDATE_PASSWORD = "mandate_password"
    }

    val contentPath get() = params?.contentId

    /**
     * Recomputed from typeStr on every read rather than stored.
     */
    val type: Type
        get() {
            // Matching is exact and case-sensitive, so "Feature" or a null typeStr both yield
            // Type.UNKNOWN.
            return when (typeStr) {
                TypeCons.TYPE_FEATURE -> Type.FEATURE
                TypeCons.TYPE_LAUNCH_GAME -> Type.LAUNCH_GAME
                TypeCons.TYPE_DEEP_LINK -> Type.DEEP_LINK
                TypeCons.GRAND_PRIZE_BONUS_REWARD -> Type.GRAND_PRIZE_BONUS_REWARD
                else -> Type.UNKNOWN
            }
        }

    val deepLinkLocation get() = params?.location

    val fixedEntriesBonusID get() = params?.fixedEntriesBonusID

    enum class Type {
        DEEP_LINK,
        FEATURE,
        LAUNCH_GAME,
        GRAND_PRIZE_BONUS_REWARD,
        UNKNOWN
    }
}
