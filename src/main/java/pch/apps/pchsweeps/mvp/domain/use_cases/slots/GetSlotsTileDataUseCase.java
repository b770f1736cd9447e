package pch.apps.pchsweeps.mvp.domain.use_cases.slots;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * Any data required by the dashboard to display a slot tile.
 */
public interface GetSlotsTileDataUseCase {

  /**
   * Returns the raw type, so callers must cast the emitted item to read the tile data.
   */
  ScalarSynchronousObservable getSlotsTileData();
}
