/*
 * Holds Mixpanel tweak variables for A/B tests. Each tweak is declared once with a key and a
 * default, and callers read its current value through the Tweak.
 */
package pch.apps.pchsweeps.persistence.ab_test

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.mpmetrics.Tweak

object ABVariablesMixPanel {
    /**
     * Mixpanel tweak variables
     * */

    val CLIENT_VERSION_POSTFIX: Tweak<String> =
        MixpanelAPI.stringTweak("com.pch.sweeps.platform", "")

    /**
     * The default is the comma-separated string OPTINS,DOB.
     */
    val FULL_REG_FORM_VERSION: Tweak<String> =
        MixpanelAPI.stringTweak("com.pch.sweeps.registration.fullRegFormVersion", "OPTINS,DOB")

    val ANIMATE_DP_BUTTON: Tweak<Boolean> =
        MixpanelAPI.booleanTweak("com.pch.sweeps.dailyPrize.animateDPButton", true)

    /**
     * The default is true, while the special-event variant below defaults to false.
     */
    val AUTO_SHOW_DP_MODAL: Tweak<Boolean> =
        MixpanelAPI.booleanTweak("com.pch.sweeps.dailyPrize.autoShowDPModal", true)

    val AUTO_SHOW_DP_MODAL_SPECIAL_EVENT: Tweak<Boolean> =
        MixpanelAPI.booleanTweak("com.pch.sweeps.dailyPrize.autoShowDPModalSpecialEvent", false)
}
