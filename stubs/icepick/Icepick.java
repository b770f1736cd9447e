/*
 * Stand-in for icepick's Icepick (not served by Maven Central): activities, fragments and views
 * call it from onSaveInstanceState/onRestoreInstanceState; it finds the nearest class's
 * $$Icepick helper (the class or a superclass, by name) and lets it save or restore the @State
 * fields. A class with no helper has its state handed on unchanged.
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Icepick {
    private static final Injector NONE = new Injector();
    private static final Map<Class<?>, Injector> INJECTORS = new LinkedHashMap<>();

    private Icepick() {
    }

    private static synchronized Injector injectorFor(Class<?> cls) {
        Injector injector = INJECTORS.get(cls);
        if (injector != null) return injector;
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("kotlin.")) {
            injector = NONE;
        } else {
            try {
                injector = (Injector) Class.forName(name + "$$Icepick", true, cls.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = cls.getSuperclass() == null ? NONE : injectorFor(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state helper of " + name, e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }

    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) ((Injector.Object<T>) injector).save(target, state);
    }

    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) ((Injector.Object<T>) injector).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.View) return ((Injector.View<T>) injector).save(target, state);
        return state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.View) return ((Injector.View<T>) injector).restore(target, state);
        return state;
    }
}
