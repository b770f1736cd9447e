package pch.apps.pchsweeps.mvp.domain.services.calvara.model

import java.util.ArrayList
import java.util.Date

import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus

class CalvaRaEntryInfo {
    var entryCount = 0
    var bonusStatus: CalvaRaBonusStatus? = null
    var bonusEligible = false
    var pointsEarned = 0
    var createdDate = Date()
    /**
     * Mutable list of the notifications to show, empty on each new instance.
     */
    val entries = ArrayList<CalvaRaNotificationType>()
}
