/*
 * Captures the generic type List<TimeEventAlarms> so that Gson can deserialize the stored alarm
 * array.
 */
package pch.apps.pchsweeps.persistence.timer

import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms

class AlarmsTypeToken: TypeToken<List<TimeEventAlarms>>()
