/*
 * Reports do-not-sell only when the US privacy string starts with "1YNY".
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.util

interface SellUserDataUtil {
    public fun isDoNotSell(usPrivacyString: String): Boolean
    {
        return usPrivacyString.startsWith("1YNY")
    }
}
