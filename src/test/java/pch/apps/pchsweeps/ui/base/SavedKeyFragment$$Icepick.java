package pch.apps.pchsweeps.ui.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/** The state helper of SavedKeyFragment, in the form of the app's BaseFragmentDialog$$Icepick. */
public class SavedKeyFragment$$Icepick<T extends SavedKeyFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    private static final Injector.Helper helper = new Injector.Helper("pch.apps.pchsweeps.ui.base.SavedKeyFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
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
