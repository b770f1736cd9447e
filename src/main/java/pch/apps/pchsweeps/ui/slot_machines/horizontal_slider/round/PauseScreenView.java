/*
 * Builds the pause screen's status layer. The constructor inflates a layout and checks, in a fixed
 * order, for a container, a live score box, a sealed score area, a previous-record box and a top
 * label. It binds the status views and the shared button views to that same root. It then sets the
 * pause label's text and pixel size, shows the label, the slide button and the home layout, clears
 * both score box subtitles and hides the record box icon. The layout, container, label string and
 * dimension ids come from the imported R class, while the other view ids use the app's own R
 * class.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ironsource.sdk.mediation.R;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;
import pch.apps.pchsweeps.databinding.PartialSlotsMachineButtonsBinding;
import pch.apps.pchsweeps.databinding.PartialSlotsMachineTopLabelBinding;
import pch.apps.pchsweeps.databinding.SlotMachinePauseScreenStatusLayerBinding;

public class PauseScreenView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final SlotMachinePauseScreenStatusLayerBinding statusBinding;
    /**
     * Bound to the same inflated root as statusBinding, so both bindings refer to views from one
     * layout instance.
     */
    public final PartialSlotsMachineButtonsBinding buttonsBinding;

    public PauseScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.slot_machine_pause_screen_status_layer, this, false);
        addView(inflate);
        // Before each lookup, i is set to that view's id, so the exception names the first id that
        // was not found.
        int i = R.id.container;
        RelativeLayout container = (RelativeLayout)ViewBindings.findChildViewById(inflate, R.id.container);
        if (container != null) {
            i = pch.apps.pchsweeps.R.id.live_score_box;
            ScoreBoxView scoreBoxView = (ScoreBoxView)ViewBindings.findChildViewById(inflate, pch.apps.pchsweeps.R.id.live_score_box);
            if (scoreBoxView != null) {
                i = pch.apps.pchsweeps.R.id.sealed_score_box;
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, pch.apps.pchsweeps.R.id.sealed_score_box);
                if (linearLayout != null) {
                    i = pch.apps.pchsweeps.R.id.slot_machine_end_previous_record_box;
                    SealedScoreBoxView sealedScoreBoxView = (SealedScoreBoxView)ViewBindings.findChildViewById(inflate, pch.apps.pchsweeps.R.id.slot_machine_end_previous_record_box);
                    if (sealedScoreBoxView != null) {
                        i = pch.apps.pchsweeps.R.id.slot_machine_end_top_label;
                        View view = ViewBindings.findChildViewById(inflate, pch.apps.pchsweeps.R.id.slot_machine_end_top_label);
                        if (view != null) {
                            PartialSlotsMachineTopLabelBinding bind = PartialSlotsMachineTopLabelBinding.bind(view);
                            // The root is cast to LinearLayout, so the layout's root must be a
                            // LinearLayout or this line throws ClassCastException.
                            statusBinding = new SlotMachinePauseScreenStatusLayerBinding((LinearLayout)inflate, scoreBoxView, sealedScoreBoxView, bind);
                            buttonsBinding = PartialSlotsMachineButtonsBinding.bind((LinearLayout)inflate);
                            // Read from resources so the label text can vary with the device
                            // locale.
                            String value = getContext().getResources().getString(R.string.pause_screen_label);
                            TextView labelText = bind.labelText;
                            labelText.setText(value);
                            // getDimension returns pixels already scaled for density. The value is
                            // truncated, so 24.6 becomes 24, and passed as PX so it is not scaled
                            // again.
                            labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)getResources().getDimension(R.dimen.pause_screen_label_text_size));
                            // These views are shown here whatever visibility the layout gives
                            // them.
                            labelText.setVisibility(VISIBLE);
                            buttonsBinding.slideButton.setVisibility(VISIBLE);
                            buttonsBinding.homeLayout.setVisibility(VISIBLE);
                            sealedScoreBoxView.setSubtitle("");
                            scoreBoxView.setSubtitle("");
                            // INVISIBLE hides the icon but keeps its space in the layout.
                            sealedScoreBoxView.getBinding().icon.setVisibility(INVISIBLE);

                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
