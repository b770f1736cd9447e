/*
 * Keeps the view's component key across instance-state saving: save wraps the superclass state in
 * a bundle and adds the key, and restore reads the key back and then passes the wrapped parent
 * state on.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CalvaRaBonusAnimation$$Icepick<T extends CalvaRaBonusAnimation> extends Injector.View<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusAnimation$$Icepick.", BUNDLERS);

    @Override
    public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        target.mComponentKey = H.getString(bundle, "mComponentKey");
        return super.restore(target, H.getParent(bundle));
    }

    @Override
    public Parcelable save(T target, Parcelable state) {
        // The parent state is stored first so that restore can unwrap it with getParent after it
        // reads the key.
        Bundle bundle = H.putParent(super.save(target, state));
        H.putString(bundle, "mComponentKey", target.mComponentKey);
        return bundle;
    }
}
