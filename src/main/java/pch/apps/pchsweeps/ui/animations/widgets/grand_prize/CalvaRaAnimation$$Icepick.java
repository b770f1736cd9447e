/*
 * Saves and restores the mComponentKey field of a CalvaRaAnimation through Icepick. Save puts the
 * parent state into a bundle and adds the key. Restore reads the key back and passes the unwrapped
 * parent state to super. Keys carry the class-name prefix given to the helper. restore casts state
 * to Bundle, so it expects what save returned.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CalvaRaAnimation$$Icepick<T extends CalvaRaAnimation> extends Injector.View<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();



    private static final Injector.Helper HELPER = new Injector.Helper("pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation$$Icepick.", BUNDLERS);
    @Override public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        target.mComponentKey = HELPER.getString(bundle, "mComponentKey");
        return super.restore(target, HELPER.getParent(bundle));
    }

    @Override public Parcelable save(T target, Parcelable state) {
        Bundle bundle = HELPER.putParent(super.save(target, state));
        HELPER.putString(bundle, "mComponentKey", target.mComponentKey);
        return bundle;
    }
}
