/*
 * Inflates the grand prize bonus header into this rounded frame and checks that its title and icon
 * views exist. If one is absent, it throws a NullPointerException that names the first missing
 * one.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import pch.apps.libraries.ui.common.RoundedFrameLayout;
import pch.apps.libraries.ui.common.TypefacedTextView;

public class Header extends RoundedFrameLayout {
    public Header(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_bonus_header, this, false);
        addView(root);
        // missingId follows the view being checked, title first and then icon. If the title is
        // absent, the message names the title ID even when the icon is absent too.
        int missingId = R.id.doublerAlertModalTitle;
        if ((TypefacedTextView) ViewBindings.findChildViewById(root, R.id.doublerAlertModalTitle) != null) {
            missingId = R.id.icon;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.icon) != null) {
                RelativeLayout layout = (RelativeLayout) root;
                // A zero measure spec means UNSPECIFIED with size 0, so this measures the header
                // at its natural size.
                measure(0, 0);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
