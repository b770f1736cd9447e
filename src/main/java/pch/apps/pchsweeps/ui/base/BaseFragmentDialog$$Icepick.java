/*
 * Icepick injector that copies BaseFragmentDialog's componentKey into a Bundle on save and back
 * onto the dialog on restore, chaining to the parent injector through super each time.
 */
package pch.apps.pchsweeps.ui.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseFragmentDialog$$Icepick<T extends pch.apps.pchsweeps.ui.base.BaseFragmentDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper helper = new Injector.Helper("pch.apps.pchsweeps.ui.base.BaseFragmentDialog$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so componentKey keeps its current value.
    if (state == null) return;

    target.componentKey = helper.getString(state, "componentKey");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);

    helper.putString(state, "componentKey", target.componentKey);
  }
}
