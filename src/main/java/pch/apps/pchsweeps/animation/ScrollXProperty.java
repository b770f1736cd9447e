/*
 * An animation property that exposes a view's horizontal scroll offset as an Integer, so an
 * animator can read it through getScrollX and drive it through setScrollX.
 */
package pch.apps.pchsweeps.animation;

import android.util.Property;
import android.view.View;

public class ScrollXProperty extends Property {
    public static ScrollXProperty INSTANCE;

    public ScrollXProperty() {
        super(Integer.class, "scrollX");
    }

    @Override
    public final Object get(Object view) {
        return Integer.valueOf(((View) view).getScrollX());
    }

    @Override
    public final void set(Object view, Object value) {
        ((View) view).setScrollX(((Integer) value).intValue());
    }
}
