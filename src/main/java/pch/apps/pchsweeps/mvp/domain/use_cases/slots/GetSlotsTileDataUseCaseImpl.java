package pch.apps.pchsweeps.mvp.domain.use_cases.slots;

import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileDataImpl;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * Returns any data required by the dashboard to display a slot tile.
 *
 * <P>Currently, the only data we're returning is timeLeft.
 */
public class GetSlotsTileDataUseCaseImpl implements GetSlotsTileDataUseCase {

  public final MyTrueTime myTrueTime;

  public GetSlotsTileDataUseCaseImpl(MyTrueTime myTrueTime) {
    this.myTrueTime = myTrueTime;
  }

  @Override
  public final ScalarSynchronousObservable getSlotsTileData() {
    // Time is read once when this method runs, not at subscription, so a late subscriber sees a
    // stale countdown.
    SlotsTileDataImpl slotsTileData = new SlotsTileDataImpl(myTrueTime.getMillisUntilMidnight());
    // Emits exactly one item synchronously and then completes.
    return ScalarSynchronousObservable.create(slotsTileData);
  }
}
