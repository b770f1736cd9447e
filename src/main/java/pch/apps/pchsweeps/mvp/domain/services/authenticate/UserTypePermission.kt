/*
 * Ranks six user types, each with a numeric value and two description strings, and looks them up
 * by value or by action description. isEqualOrGreater checks a type against a minimum.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

enum class UserTypePermission private constructor(
    val value: Int,
    val actionDesc: String,
    val menuItemDesc: String
) {
    /**
     * value is what StoreUserSessionLambda stores and fromValue reads back.
     */
    GUEST(0, "Guest", "Guest"), MINI_REG(1, "MiniReg", "MiniReg"), MINI_REG_PLUS(
        2,
        "MiniRegPlus",
        "MiniRegPlus"
    ),
    FULL_REG_SILVER(3, "NoPassword", "FullRegSilver"), MINI_TO_FULL_REG_GOLD_LIMBO(
        4,
        "Limbo",
        "Limbo"
    ),
    FULL_REG_GOLD(5, "FullReg", "FullReg");

    /**
     * A null minimum always passes. FULL_REG_SILVER accepts minimums up to itself, and the else
     * branch lets LIMBO and GOLD pass any minimum. For example, MINI_REG against MINI_REG_PLUS
     * gives false.
     */
    fun isEqualOrGreater(minUserType: UserTypePermission?): Boolean {
        if (minUserType == null) {
            return true
        }
        return when (this) {
            GUEST -> minUserType === GUEST
            MINI_REG ->
                minUserType === GUEST || minUserType === MINI_REG
            MINI_REG_PLUS ->
                minUserType === GUEST || minUserType === MINI_REG || minUserType === MINI_REG_PLUS
            FULL_REG_SILVER ->
                minUserType === GUEST || minUserType === MINI_REG || minUserType === MINI_REG_PLUS || minUserType === FULL_REG_SILVER
            else -> true
        }
    }

    companion object {
        /**
         * Linear search that returns null when no type matches.
         */
        fun fromActionDesc(actionDesc: String): UserTypePermission? {
            return values().firstOrNull { it.actionDesc == actionDesc }
        }

        fun fromValue(value: Int): UserTypePermission? {
            return values().firstOrNull { it.value == value }
        }
    }

    /**
     * Whether this user type gets the Grand Prize notifications; a guest doesn't (as the Grand Prize
     * modal is not shown to guests).
     */
    val hasCalvaRa: Boolean
        get() = this != GUEST
}
