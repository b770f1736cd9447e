/*
 * Pairs a GMT string with a flag saying whether the sync succeeded.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

data class SyncResult(val gmt: String, val synced: Boolean)
