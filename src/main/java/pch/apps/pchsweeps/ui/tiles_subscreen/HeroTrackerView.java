/*
 * Frame that hosts the tracking-hero layout and forwards resume, pause, stop and destroy to its
 * progress view and black mask; start is not forwarded. It keeps a lock-guarded list of animators
 * running on the tracker center, which clearCenterAnimations cancels together. The listener
 * interface lets an owner receive a chosen image address, learn when tracking is done and report
 * readiness.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.FragmentItemTilesSubscreenTrackingHeroBinding;

public class HeroTrackerView extends FrameLayout implements LifeCycleView {
    public final FragmentItemTilesSubscreenTrackingHeroBinding binding;
    public OnHeroTrackerViewListener listener;
    public List<Animator> animators;
    public boolean ready;

    public interface OnHeroTrackerViewListener {
        void onImageSelected(String url);
        void onTrackingDone();

        boolean isReady();
    }

    public HeroTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added explicitly, so the layout's root becomes this
        // frame's single child.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_tiles_subscreen_tracking_hero, this, false);
        binding = FragmentItemTilesSubscreenTrackingHeroBinding.bind(root);
        addView(root);

        // A synchronized list lets animators be added from other threads; iteration still needs
        // the explicit lock taken below.
        animators = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {
        binding.progressView.onResume();
        binding.blackMask.onResume();
    }

    @Override
    public final void onPause() {
        binding.progressView.onPause();
        binding.blackMask.onPause();
    }

    @Override
    public final void onStop() {
        binding.progressView.onStop();
        binding.blackMask.onStop();
    }

    @Override
    public final void onDestroy() {
        binding.progressView.onDestroy();
        binding.blackMask.onDestroy();
    }

    /**
     * Cancels the animations running on the tracker's center and forgets them.
     */
    public void clearCenterAnimations() {
        // Holding the list's own lock keeps other threads from adding or removing entries during
        // the loop and the clear.
        synchronized (animators) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
    }

    public boolean clicked;
}
