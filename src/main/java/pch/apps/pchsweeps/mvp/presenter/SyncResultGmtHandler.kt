/*
 * Passes a SyncResult's gmt to the callback, mapping an empty string to null so the callback gets
 * either a value or null.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SyncResult

private class SyncResultGmtHandler(private val callback: (String?) -> Unit) : (Any) -> Unit {
    override fun invoke(syncResult: Any) {
        val gmt = (syncResult as SyncResult).gmt
        callback(if (gmt.isEmpty()) null else gmt)
    }
}
