package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsEngine
import com.draratix.android.sdk.core.js.JsInterpreter

/**
 * returns an implementation of BiddingController
 * @param jsEngine The JS Engine that evaluates the bidding controller calls
 */
internal class BiddingControllerImpl(
    jsEngine: JsEngine
) : BiddingController {

    /**
     * Held as the JsEngine it is given; this class depends on nothing but evaluate.
     */
    private val jsEngine: JsEngine = jsEngine

    /**
     * Loads the bid response data into the javascript bidding controller.
     * @param placementName the placement name to load
     * @param bidResponseData The server response data for the specified placement returned from a loadBid call
     */
    override fun loadBid(placementName: String, bidResponseData: String): Boolean {
        // Both values are escaped so quotes, backslashes or line breaks in them cannot end the
        // single-quoted literal early.
        val jsStatement = """
            HYPRBiddingController.loadBid('${placementName.escapeForJs()}', '${bidResponseData.escapeForJs()}');
        """.trimIndent()

        // The cast throws if the script returns anything but a Boolean, such as null or undefined.
        return jsEngine.evaluate(jsStatement) as Boolean
    }

    /**
     * This method returns the session token from the controller.
     * @return The session token reported by the JS bidding controller
     */
    override fun getSessionToken(): String {
        // Takes no arguments, so nothing here needs escaping.
        val jsStatement = """
            HYPRBiddingController.getSessionToken();
        """.trimIndent()

        // Throws if the script yields a non-String; null is not accepted either.
        return jsEngine.evaluate(jsStatement) as String
    }

    // Keeps the value intact inside a single-quoted JS string literal.
    private fun String.escapeForJs(): String =
        replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
