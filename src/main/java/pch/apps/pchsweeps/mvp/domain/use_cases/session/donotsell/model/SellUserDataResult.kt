/*
 * Carries two non-null results, the sell-user-info flag and its SourcePoint counterpart.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

data class SellUserDataResult(val sellUserInfo: Boolean, val sellUserInfoSourcePoint: Boolean)
