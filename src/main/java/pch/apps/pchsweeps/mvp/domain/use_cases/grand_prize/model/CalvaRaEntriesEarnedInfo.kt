/*
 * Pairs a CalvaRaEntryInfo with a user name; equality and copy cover both fields.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo

data class CalvaRaEntriesEarnedInfo(val entriesInfo: CalvaRaEntryInfo,
                                    val userName: String)
