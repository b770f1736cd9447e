/*
 * An animation property that reads and writes a view's background color as an Integer color int,
 * for use with property animators.
 */
package pch.apps.pchsweeps.animation;

import android.graphics.drawable.ColorDrawable;
import android.util.Property;
import android.view.View;

public class BackgroundColorProperty extends Property {
    public static BackgroundColorProperty INSTANCE;

    public BackgroundColorProperty() {
        super(Integer.class, "backgroundColor");
    }

    @Override
    public final Object get(Object view) {
        // This works only when the background is a ColorDrawable; any other or absent background
        // throws.
        return Integer.valueOf(((ColorDrawable) ((View) view).getBackground()).getColor());
    }

    @Override
    public final void set(Object view, Object value) {
        ((View) view).setBackgroundColor(((Integer) value).intValue());
    }
}
