/*
 * Maps stored integer codes to a sell-user-data decision; UNDEFINED counts as selling, and
 * fromValue returns null for any unknown code.
 */
package pch.apps.pchsweeps.persistence.compliance.model

enum class SourcePointSellUserDataFlag(val intCode: Int, val sellUserData: Boolean) {
    UNDEFINED(0, true),
    SELL_USER_DATA(1, true),
    DO_NOT_SELL_USER_DATA(2, false);

    companion object {
        fun fromValue(value: Int) = values().find { it.intCode == value }
    }
}
