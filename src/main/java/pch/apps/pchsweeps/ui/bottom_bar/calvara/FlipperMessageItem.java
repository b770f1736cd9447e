/*
 * Fixed FlipperItem holding the text and icon given at construction. FlipperItemFactory passes a
 * null icon when no drawable was chosen, and FlipperView then leaves the icon view as inflated.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class FlipperMessageItem implements FlipperItem {
    public final Drawable icon;

    public final String title;

    public FlipperMessageItem(String title, Drawable icon) {
        this.icon = icon;
        this.title = title;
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
