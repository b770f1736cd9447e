/*
 * Inflates the ship-blast trace layout into this frame and gathers its six trace containers, by
 * id, into the public traces array. ShipView loops over this array to animate the first two
 * children of each container.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import pch.apps.pchsweeps.R;

public class ShipTraceView extends FrameLayout {

    public PercentRelativeLayout[] traces;

    public ShipTraceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.merge_ship_blast_trace, this);

        // The size must match the six ids looked up below, because ShipView walks the full length
        // of the array.
        traces = new PercentRelativeLayout[6];

        traces[0] = findViewById(R.id.traces0);
        traces[1] = findViewById(R.id.traces1);
        traces[2] = findViewById(R.id.traces2);
        traces[3] = findViewById(R.id.traces3);
        traces[4] = findViewById(R.id.traces4);
        traces[5] = findViewById(R.id.traces5);
    }
}
