/*
 * Ends a game early by turning the prize back on, then running the inherited enqueue-all step for
 * that game. It converts the RxJava 2 chain into an RxJava 1 Completable for callers. All state
 * and the enqueue logic live in the parent class, reached through its constructor and accessors.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService;
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService;
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService;
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCaseImpl;
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase;

import rx.Completable;

public class AbruptEndGameUseCaseImpl extends EnqueueAllUseCaseImpl
                                      implements AbruptEndGameUseCase {

  public AbruptEndGameUseCaseImpl(AppDataService appDataService,
                           SessionService sessionService,
                           QueueManagerService queueManagerService,
                           CalvaRaService calvaRaService,
                           RewardsService rewardsService,
                           VipService vipService,
                           PendingTreasureChestUseCase pendingTreasureChestUseCase) {
    // All seven dependencies go straight to the parent, which exposes calvaRaService and
    // enqueueAll used below.
    super(appDataService, sessionService, queueManagerService, calvaRaService,
        rewardsService, vipService, pendingTreasureChestUseCase);
  }

  @Override
  public final Completable endGameAbruptly(String gameId) {
    // Re-enable the prize, then enqueue everything for the given game, as a v1 Completable
    return RxJavaInterop.toV1Single(
        getCalvaRaService().setPrizeEnabled(true)
            .andThen(enqueueAll2(null, null, null, false, gameId))).toCompletable();
  }
}
