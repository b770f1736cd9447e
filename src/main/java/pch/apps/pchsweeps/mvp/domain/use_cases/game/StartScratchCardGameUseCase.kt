package pch.apps.pchsweeps.mvp.domain.use_cases.game

import java.util.ArrayList

import rx.Observable

interface StartScratchCardGameUseCase {
	/**
	 * Emissions are untyped, so callers must cast each item themselves.
	 */
	fun start2(path : String, file : ArrayList<Any>, gameNumber : String, instants : Int) : Observable<*>
}
