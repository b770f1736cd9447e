package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

 /**
  * Records whether the grand prize bonus was shown.
  */
 internal interface TrackCalvaRaBonusShownUseCase {
   /**
    * bonusShown is the value recorded; the result completes once it is stored.
    */
   fun trackCalvaRaBonusShown(bonusShown: Boolean) : SingleFlatMapCompletable
 }
