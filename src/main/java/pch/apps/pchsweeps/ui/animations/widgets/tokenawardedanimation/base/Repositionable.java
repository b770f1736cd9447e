/*
 * Contract for views that expose their size and a stored position used for repositioning.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.graphics.Point;

public interface Repositionable {

    int getObjectHeight();
    int getObjectWidth();

    Point getOriginalPosition();
}
