/*
 * Reports whether an award was scheduled, plus a completed counter.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model

data class EntryAwardedResult(val wasScheduled: Boolean, val completedCounter: Int)
