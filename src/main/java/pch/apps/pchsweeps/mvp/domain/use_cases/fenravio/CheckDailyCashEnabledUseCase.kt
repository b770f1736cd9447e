package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Checks if the user is full registered and, via AppLoad,
 * checks the Daily Cash contest status.
 */
interface CheckDailyCashEnabledUseCase {
    /**
     * Emits false for users who are not fully registered, otherwise the contest availability from
     * AppLoad.
     */
    fun isDailyCashEnabled(userId: String? = null): SingleFlatMap<Boolean, Boolean>
}
