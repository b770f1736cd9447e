package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SubscreenProgressViewBinding;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;

/**
 * This view holds the bonus status and progress counters for the subscreen meter. The lifecycle
 * callbacks do nothing here.
 */
public class SubscreenProgressView extends RelativeLayout implements LifeCycleView {
    public final SubscreenProgressViewBinding binding;

    @Nullable
    public AnimatorSet activeAnimator;

    @Nullable
    public AnimatorSet pendingAnimator;
    public MissionInfo.BonusStatus bonusStatus;
    public int progress = 0;
    public int targetProgress = 0;
    public int pendingCount = 0;

    public SubscreenProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The status starts as BONUS_LOCKED until a caller changes it.
        this.bonusStatus = MissionInfo.BonusStatus.BONUS_LOCKED;

        // The layout is inflated unattached, then added and bound.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.subscreen_progress_view, this, false);
        addView(root);
        binding = SubscreenProgressViewBinding.bind(root);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }

    public static final int defaultIndex = 0;
}
