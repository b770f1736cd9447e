/*
 * One flipper entry: its text and an optional icon, which may be null.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface FlipperItem{
    @Nullable
    Drawable getIcon();
    String getMessage();
}
