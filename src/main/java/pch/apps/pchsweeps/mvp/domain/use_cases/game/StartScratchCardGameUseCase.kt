package pch.apps.pchsweeps.mvp.domain.use_cases.game

import java.util.ArrayList

import rx.Observable

interface StartScratchCardGameUseCase {
	/**
	 * Downloads the game files missing from directory and plays the bonus token game; emissions are
	 * untyped, so callers must cast each item themselves.
	 */
	fun start2(directory : String?, fileNames : ArrayList<String>?, path : String?, quantity : Int) : Observable<*>
}
