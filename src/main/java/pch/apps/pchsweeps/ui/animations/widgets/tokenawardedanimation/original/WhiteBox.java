/*
 * Concrete white box with only the two-argument constructor, the one layout inflation calls when
 * the view is declared in XML.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.content.Context;
import android.util.AttributeSet;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;

public class WhiteBox extends BaseWhiteBox {

    public WhiteBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
