/*
 * Declares logging for the daily cash screen: one deferred call for taps and one for its display.
 * The enums supply the exact text placed in the event fields.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.fenravio

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.model.DailyCashDates

interface DailyCashLogService {
    /**
     * Details may be null, and in that case the event carries no Details field.
     */
    fun logDailyCashTap(option: TapOption, cbl: BaseLogService.CentralBusinessLocationType, details: TapDetails?): CompletableFromAction
    fun logDailyCashDisplayed(openMethod: OpenMethod, cbl: BaseLogService.CentralBusinessLocationType, dailyCashDates: DailyCashDates): CompletableFromAction

    enum class TapOption(val optionName: String) {
        ENTER_NOW("Enter Now"),
        DISMISS("Dismiss"),
        SEE_WINNERS("See Winners"),
        BACK("Back"),
        RULES("Rules"),
        FACTS("Facts")
    }

    enum class TapDetails(val detailName: String) {
        INVALID_DATES("Invalid Dates"),
        INVALID_ENTRY_SUBMISSION("Error While Submitting Entry"),
        WINNERS_MISSING("Missing Winners"),
        UNDEFINED("Undefined")
    }

    enum class OpenMethod(val methodName: String) {
        MANUAL("Manual"),
        PROMO("Promo"),
        AUTOMATIC("Automatic"),
        NONE("None");

        /**
         * The empty companion lets extension functions be declared on OpenMethod.Companion.
         */
        companion object
    }
}
