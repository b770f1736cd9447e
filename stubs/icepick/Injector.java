/*
 * Stand-in for icepick's Injector (not served by Maven Central). The $$Icepick helpers in the
 * sources extend Injector.Object (activities, fragments: fields into the state Bundle) or
 * Injector.View (views: the superclass state is nested under the helper's keys), and read and
 * write each @State field through a Helper, whose keys are the helper's class-name prefix plus the
 * field name; a field with its own Bundler is stored by that Bundler.
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public class Injector {

    /** Base of the helpers of activities and fragments: the root of the chain does nothing. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Base of the helpers of views: the root of the chain hands the state on unchanged. */
    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }

    /** Reads and writes prefixed keys of a Bundle; a null Bundle reads defaults and takes no writes. */
    public static class Helper {
        private static final String PARENT = "$$SUPER";

        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        private String key(String name) {
            return baseKey + name;
        }

        public Bundle putParent(Parcelable parent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(key(PARENT), parent);
            return bundle;
        }

        public Parcelable getParent(Bundle state) {
            return state == null ? null : state.getParcelable(key(PARENT));
        }

        public String getString(Bundle state, String name) {
            return state == null ? null : state.getString(key(name));
        }

        public void putString(Bundle state, String name, String value) {
            if (state != null) state.putString(key(name), value);
        }

        public boolean getBoolean(Bundle state, String name) {
            return state != null && state.getBoolean(key(name));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            if (state != null) state.putBoolean(key(name), value);
        }

        public Boolean getBoxedBoolean(Bundle state, String name) {
            if (state == null || !state.containsKey(key(name))) return null;
            return (Boolean) state.get(key(name));
        }

        public void putBoxedBoolean(Bundle state, String name, Boolean value) {
            if (state == null) return;
            if (value == null) state.remove(key(name));
            else state.putBoolean(key(name), value);
        }

        public int getInt(Bundle state, String name) {
            return state == null ? 0 : state.getInt(key(name));
        }

        public void putInt(Bundle state, String name, int value) {
            if (state != null) state.putInt(key(name), value);
        }

        @SuppressWarnings("unchecked")
        public <T> T getWithBundler(Bundle state, String name) {
            Bundler<T> bundler = (Bundler<T>) bundlers.get(name);
            if (bundler == null) throw new IllegalStateException("No bundler for " + name);
            return bundler.get(key(name), state);
        }

        @SuppressWarnings("unchecked")
        public <T> void putWithBundler(Bundle state, String name, T value) {
            Bundler<T> bundler = (Bundler<T>) bundlers.get(name);
            if (bundler == null) throw new IllegalStateException("No bundler for " + name);
            bundler.put(key(name), value, state);
        }
    }
}
