package app.loading

import pch.apps.pchsweeps.mvp.domain.services.app_data.model.Data
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.exception.EventCaseMissingException
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.functions.Func1

// Rethrows every error except a missing event case, which maps to a result without a path.
class AppLoadErrorMapper(private val loadManager: AppLoadManager, private val data: Data) : Func1<Throwable, Triple<AppLoadManager, Any?, String?>> {
    override fun call(error: Throwable?): Triple<AppLoadManager, Any?, String?> {
        // Only this exception type is recovered; the triple carries the manager, no second value,
        // and the data value as text, which stays null when the value is null.
        if (error is EventCaseMissingException) {
            return Triple(loadManager, null, data.value?.toString())
        } else {
            // A null error fails here with a NullPointerException instead of being rethrown.
            throw error!!
        }
    }

}
