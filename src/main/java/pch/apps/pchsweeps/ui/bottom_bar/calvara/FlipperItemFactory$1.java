package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Immutable pairing of a message and its optional icon, as made by FlipperItemFactory.
 */
class FlipperItemFactory$1 implements FlipperItem {
    public final Drawable icon;

    public final String title;

    public FlipperItemFactory$1(String str, Drawable drawable) {
        this.icon = drawable;
        this.title = str;
    }

    @Override
    @Nullable
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public String getMessage() {
        return this.title;
    }
}
