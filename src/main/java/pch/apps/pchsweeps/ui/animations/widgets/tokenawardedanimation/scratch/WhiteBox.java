/*
 * Reports points of the box in its parent's coordinates, using getX and getY, which include any
 * translation, truncated to whole pixels.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;

public class WhiteBox extends BaseWhiteBox
{
    public WhiteBox(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public Point getCenter() {
        // Half sizes use integer division: x 10 and width 101 give a center x of 60.
        return new Point((int)(this.getX() + this.getWidth() / 2), (int)(this.getY() + this.getHeight() / 2));
    }

    public Point getPosition() {
        return new Point((int)this.getX(), (int)this.getY());
    }

    /**
     * Returns the bottom-right corner, one pixel past the last column and row.
     */
    public Point getRightCorner() {
        return new Point((int)(this.getX() + this.getWidth()), (int)(this.getY() + this.getHeight()));
    }
}
