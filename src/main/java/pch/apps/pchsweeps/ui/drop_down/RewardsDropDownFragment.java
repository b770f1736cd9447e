/*
 * A drop-down fragment that shows one reward supplied by the injected presenter. The presenter is
 * asked to initialize on every resume and answers through showContent and the dialog methods. The
 * host Context is cast to both DropDownModalListener and EventsTimerManager. The timer manager
 * holds a midnight observer from onActivityCreated until onDestroyView. close() plays a scroll
 * animation whose length shrinks as progress grows, and the modal listener receives the start and
 * end of that animation.
 */
package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.dashboard.listeners.DashboardCallbacks;

import com.squareup.picasso.Picasso;

import dropdown2.RewardsDropDownClickListener;
import dropdown2.RewardsDropDownDismissAction;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.drop_down.DropDown;
import pch.apps.libraries.ui.drop_down.DropDownController;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.DropDownRewardsFragmentBinding;
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.drop_down.rewards.ContentImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter;
import pch.apps.pchsweeps.mvp.view.drop_down.RewardsDropDownView;
import pch.apps.pchsweeps.services.timer.EventsTimerManager;
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl;
import pch.apps.pchsweeps.ui.base.BaseFragment;
import pch.apps.pchsweeps.ui.ktx.ErrorWrapper;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;

import timber.log.Timber;

public class RewardsDropDownFragment extends BaseFragment implements RewardsDropDownView, DropDown {

    public static final int DEFAULT_FLAG = 0;

    @Inject
    public RewardsDropDownPresenter presenter;

    @Inject
    public ResourceHandler resourceHandler;

    @Nullable
    public DropDownModalListener modalListener;
    public boolean closing;

    /**
     * Read only by close(): at 0 the close animation takes the full 600 ms, and at 1 it takes
     * none.
     */
    public float progress = 0.0F;

    public DropDownRewardsFragmentBinding binding;

    /**
     * Both animators are cancelled with their listeners removed, in onDestroy and (for the show
     * animator) in close().
     */
    public ValueAnimator showAnimator;
    public ValueAnimator closeAnimator;

    public TimeEventObserverImpl timeEventObserver;
    public EventsTimerManager eventsTimerManager;

    public DropDownController dropDownController;

    @NonNull
    @Override
    public View createContentView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container) {
        final View root = inflater.inflate(R.layout.drop_down_rewards_fragment, container, false);

        binding = DropDownRewardsFragmentBinding.bind(root);
        // Both buttons use the same listener class, told apart only by the int passed with the
        // fragment.
        binding.closeButton.setOnClickListener(new RewardsDropDownClickListener(this, 1));
        binding.claimButton.setOnClickListener(new RewardsDropDownClickListener(this, 0));

        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // params.
        return binding.scrollView;
    }

    @Override
    public void setComponent(@NonNull final BaseComponent component) {
        ((FragmentInjectorComponent) component).injectRewardsDropDownFragment(this);
    }

    @Override
    public FragmentInjectorComponent createFragmentComponent(ActivityInjectorComponent component) {
        return component.getFragmentInjector();
    }

    @Override
    public pch.apps.pchsweeps.mvp.view.View getMvpView() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SRC_IN recolours each button's background drawable while keeping its shape.
        binding.claimButton.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.claim_property_button), PorterDuff.Mode.SRC_IN);
        binding.closeButton.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.close_dropdown_button), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This needs the binding from createContentView and the controller from onCreate, so it
        // cannot run earlier in the lifecycle.
        dropDownController.attachScrollView(binding.rewardsScrollView);
        dropDownController.setManualScrollListener(new DashboardCallbacks(this, 0));
        dropDownController.setLayoutListener(new LayoutReadyListener(this, 0));

        Timber.d("Register app id expiration receiver");
        // Paired with unregisterObserver in onDestroyView, so the observer is registered only
        // while the view exists.
        eventsTimerManager.registerObserver(timeEventObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts run in order; if either one fails, the catch clears modalListener, even when
        // the first cast succeeded.
        try {
            modalListener = (DropDownModalListener) getContext();
            eventsTimerManager = (EventsTimerManager) getContext();
        } catch (final ClassCastException e) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!");
            modalListener = null;
        }
    }

    @Override
    public Presenter<RewardsDropDownView> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller and observer are created here so they exist before onActivityCreated uses
        // them.
        dropDownController = new DropDownController(getContext());
        // At TimeEvent.MIDNIGHT the observer runs a RewardsDropDownDismissAction bound to this
        // fragment.
        timeEventObserver = new TimeEventObserverImpl(TimeEvent.MIDNIGHT, "Rewards Drop Down Fragment", new RewardsDropDownDismissAction(this));
    }

    @Override
    public void onDestroy() {
        if (showAnimator != null) {
            // Listeners are removed before cancel() because cancel() calls onAnimationEnd, which
            // would otherwise report a finished animation to the modal listener.
            showAnimator.removeAllListeners();
            showAnimator.cancel();
        }

        if (closeAnimator != null) {
            closeAnimator.removeAllListeners();
            closeAnimator.cancel();
        }

        // onDestroyView has already unregistered the observer by this point, so only the reference
        // is dropped.
        timeEventObserver = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.d("Unregister app id expiration receiver");
        eventsTimerManager.unregisterObserver(timeEventObserver);

        // From here on the views cannot be reached; any later call that touches binding needs a
        // new view first.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the content can be requested again each time the fragment
        // returns to the foreground.
        presenter.onInitialize();
    }

    @Override
    public void showTitle(@NonNull final String title) {
        GenericWebViewDialog dialog = new GenericWebViewDialog(getActivity(),
                title, null);
        dialog.show();
    }

    @Override
    public void showErrorDialog(final int errorCode) {
        ErrorWrapper wrapper = MvpViewKtxKt.fragmentError(this, resourceHandler, errorCode);
        // fragmentError can return null for a code; in that case no popup is shown.
        if(wrapper != null) wrapper.getPopup().show();
    }

    @Override
    public void showActionDialog(int title, String message, Function0 onOk) {
        ErrorWrapper wrapper = MvpViewKtxKt.fragmentErrorWithOption(this, resourceHandler, title, message, onOk);
        if(wrapper != null) wrapper.getPopup().show();
    }

    @Override
    public void showContent(@NonNull final RewardsDropDownView.Content content) {
        // The presenter must pass a ContentImpl; any other Content implementation throws
        // ClassCastException.
        final ContentImpl contentImpl = (ContentImpl) content;
        binding.titleText.setText(contentImpl.title);
        // A null rewardId falls back to the default id string resource.
        String reward_id = (contentImpl.rewardId != null)? contentImpl.rewardId : this.getString(R.string.drop_down_rewards_default_id);
        binding.descriptionText.setText(reward_id);
        binding.subtitleText.setText(contentImpl.description);
        // Posting defers SwitchRunnable until after this method returns and the new subtitle text
        // is in place.
        binding.subtitleText.post(new SwitchRunnable(this, 1));
        binding.footerText.setText(getString(R.string.drop_down_rewards_footer, contentImpl.category));
        binding.footerText.setVisibility(View.VISIBLE);
        binding.amountText.setText(StringUtils.INSTANCE.formatNumber(contentImpl.tokenBalance));

        try {
            // Color.parseColor accepts strings such as "#336699"; any other text throws
            // IllegalArgumentException, and the bottom view keeps its previous colour.
            binding.partialBottom.bottomView.setBackgroundColor(Color.parseColor(contentImpl.displayName));
        } catch (final IllegalArgumentException e) {
            Timber.w(e, "Display name is not a colour; bottom view colour left unchanged");
        }

        // load image
        Picasso.get().load(contentImpl.imageUrl).into(binding.rewardImage);
    }

    @Override
    public void close() {
        closing = true;
        // The show animation is stopped without its listener firing, so an unfinished show is
        // never reported as finished.
        if (showAnimator != null) {
            showAnimator.removeAllListeners();
            showAnimator.cancel();
        }

        // close animation
        final long duration = (long) ((1.0F - progress) * 600);
        closeAnimator = dropDownController.createScrollAnimator(duration, false);
        closeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (modalListener != null)
                    modalListener.onAnimationFinished(getTag(), null, false, false);
            }

            @Override
            public void onAnimationStart(final Animator animation) {
                if (modalListener != null)
                    modalListener.onAnimationStarted(getTag(), false);
            }
        });
        closeAnimator.start();
    }

    @Override
    public void hide() {
        // Only notifies the listener that the drop-down is no longer expanded; no animation runs.
        if (modalListener != null)
            modalListener.onExpandedChanged(false);
    }

}
