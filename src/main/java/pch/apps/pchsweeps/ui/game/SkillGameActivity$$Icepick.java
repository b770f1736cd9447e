/*
 * Saves and restores SkillGameActivity's mShouldCloseActivity flag in a Bundle as a boxed Boolean,
 * chained to the base activity's Icepick helper so the inherited state travels with it.
 */
package pch.apps.pchsweeps.ui.game;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import pch.apps.pchsweeps.ui.base.BaseActivity$$Icepick;

public class SkillGameActivity$$Icepick<T extends SkillGameActivity> extends BaseActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("pch.apps.pchsweeps.ui.game.SkillGameActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the target keeps its current field
    // values and the base restore is skipped too.
    if (state == null) {
      return;
    }
    target.mShouldCloseActivity = H.getBoxedBoolean(state, "mShouldCloseActivity");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Base state is written before this class's field, while restore reads the field before
    // delegating.
    super.save(target, state);
    H.putBoxedBoolean(state, "mShouldCloseActivity", target.mShouldCloseActivity);
  }
}
