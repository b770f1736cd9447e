/*
 * A horizontal row, centered vertically, that inflates the subscreen banner layout directly into
 * itself and exposes its child views through a binding.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SubscreenBannerBinding;

public class Banner extends LinearLayout {

    public final SubscreenBannerBinding binding;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflating with this as root attaches the children here, which is why the binding can
        // bind to this view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.subscreen_banner, this);
        binding = SubscreenBannerBinding.bind(this);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
