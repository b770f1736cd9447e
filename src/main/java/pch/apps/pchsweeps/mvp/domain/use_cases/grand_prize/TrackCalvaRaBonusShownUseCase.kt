package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable

 /**
  * Records that the grand prize bonus offer was shown.
  */
 interface TrackCalvaRaBonusShownUseCase {
   /**
    * isGameplay tells a gameplay bonus from a promo bonus; the result completes once it is logged.
    */
   fun track(isGameplay: Boolean) : Completable
 }
