/*
 * Grand-prize value card. setupContent inflates the value layout into the given LockedScrollView,
 * binds its two labels, and fails fast if any expected view is absent.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaValueBinding;
import pch.apps.pchsweeps.ui.common.LockedScrollView;

public class Value extends AdjustableLayout {
    public ViewCalvaRaValueBinding binding;

    public Value(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void setupContent(LockedScrollView parent, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_grand_prize_value, parent);

        // missingId always holds the id being checked, so the exception names the first absent
        // view. For example, if awardValueContainer is found but takeCashLabel is not, the message
        // names takeCashLabel.
        int missingId = R.id.awardValueContainer;
        // The container is only checked for presence; just the two labels go into the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(parent, R.id.awardValueContainer) != null) {
            missingId = R.id.takeCashLabel;
            TextView firstText = (TextView) ViewBindings.findChildViewById(parent, R.id.takeCashLabel);
            if (firstText != null) {
                missingId = R.id.valueLabel;
                TextView secondText = (TextView) ViewBindings.findChildViewById(parent, R.id.valueLabel);
                if (secondText != null) {
                    binding = new ViewCalvaRaValueBinding(parent, firstText, secondText);
                    return;
                }
            }
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
