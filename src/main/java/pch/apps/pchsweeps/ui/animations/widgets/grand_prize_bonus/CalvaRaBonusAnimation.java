/*
 * Shows the grand prize bonus card as a pop-up view. Once attached, it takes the component key
 * from the hosting context, lets its inner injector fill the @Inject fields, and asks the
 * presenter to fetch bonus info for the reward, which comes back through showBonusPopUp.
 * startAnimation flips the card in while fading in the close button. The close button runs the
 * reverse flip, and the presenter's setCloseable ends the pop-up without a flip. The animating
 * flag blocks a second flip while one runs, and both paths that call onFinished set shown to false
 * first so the host can read the outcome.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import icepick.Icepick;
import icepick.State;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.AnimationCalvaRaBonusBinding;
import pch.apps.pchsweeps.databinding.ViewCalvaRaBonusContentBinding;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.CalvaRaBonusPresenter;
import pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.model.ContainerData;
import pch.apps.pchsweeps.mvp.view.grand_prize_bonus.CalvaRaBonusPopUpView;
import pch.apps.pchsweeps.persistence.calvara.model.Reward;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.base.BaseDaggerView;
import pch.apps.pchsweeps.ui.base.ComponentExposer;
import pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;
import pch.apps.pchsweeps.utils.PCHAppProgressDialog;

import timber.log.Timber;

/**
 * Full-screen pop-up that flips the bonus card in, shows the reward details from the presenter,
 * and flips it out again. The shown, responded and rejected flags are read by
 * CalvaRaBonusDialog to decide which listener callback fires.
 */
public class CalvaRaBonusAnimation extends Animation implements CalvaRaBonusPopUpView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Saved and restored through the Icepick companion class and read and written by the injector,
     * so the view keeps its component key after its state is restored.
     */
    @State
    String mComponentKey;

    @Inject
    public CalvaRaBonusPresenter presenter;

    /**
     * Inner adapter that gives the shared base view logic this view's context, component key,
     * presenter and MVP view; attach and detach go through it.
     */
    public DaggerCalvaRaBonusInjector injector;

    @Inject
    public ResourceHandler resourceHandler;

    /**
     * Set only by setCloseable. Together with shown and rejected, it decides whether the host
     * reports a cancel or a result.
     */
    public boolean responded = false;
    public boolean rejected = false;
    public boolean shown = false;
    /**
     * Turns true at the start of either flip and blocks startAnimation and onBonusClaimed while
     * set. Only the entry flip clears it again, so once the exit flip has started no further flip
     * can begin.
     */
    public boolean animating = false;

    @Inject
    public SoundPlayer soundPlayer3;

    @Override
    public int[] getSoundResourceIds() {
        return new int[0];
    }

    public final AnimationCalvaRaBonusBinding binding;
    public final Reward reward;

    @Inject
    public PCHAppProgressDialog progressDialog;

    public class DaggerCalvaRaBonusInjector extends BaseDaggerView<CalvaRaBonusPopUpView, CalvaRaBonusAnimation, ActivityViewInjectorComponent, ActivityInjectorComponent> {

        @Override
        public final Context getContext() {
            return CalvaRaBonusAnimation.this.getContext();
        }

        @Override
        public final ActivityViewInjectorComponent buildViewComponent(BaseComponent component) {
            // Casts the given component to ActivityInjectorComponent, so a component of another
            // type fails here with ClassCastException.
            return ((ActivityInjectorComponent) component).getActivityViewInjector();
        }

        @Override
        public final void injectComponent(ActivityViewInjectorComponent component, CalvaRaBonusAnimation viewGroup) {
            final ActivityViewInjectorComponent activityInjectorComponent
                    = component;

            final CalvaRaBonusAnimation animation
                    = viewGroup;

            // Dagger member injection on the enclosing animation fills its @Inject fields.
            activityInjectorComponent.injectCalvaRaBonusAnimation(CalvaRaBonusAnimation.this);
        }

        @Override
        public final String getComponentKey() {
            return CalvaRaBonusAnimation.this.mComponentKey;
        }

        @Override
        public final void setComponentKey(String key) {
            CalvaRaBonusAnimation.this.mComponentKey = key;
        }

        @Override
        public final Presenter<CalvaRaBonusPopUpView> getPresenter() {
            return CalvaRaBonusAnimation.this.presenter;
        }

        @Override
        public final CalvaRaBonusPopUpView getMvpView() {
            return CalvaRaBonusAnimation.this;
        }

    }

    public CalvaRaBonusAnimation(Context context, Reward reward) {
        super(context, null, 0, null);
        injector = new DaggerCalvaRaBonusInjector();
        // The layout is inflated without attaching and then added, so root is the inflated layout
        // and the binding is made from it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.animation_grand_prize_bonus, this, false);
        addView(root);
        binding = AnimationCalvaRaBonusBinding.bind(root);
        this.reward = reward;
        // The close button starts the exit flip through onBonusClaimed, which ignores taps while a
        // flip runs.
        binding.closeButton.setOnClickListener(v -> onBonusClaimed());
    }

    public interface ViewListener {

        void onClaimClicked();

        void onDeclineClicked();

    }

    /**
     * Builds a fresh listener on each call. Claim submits the reward with the presenter's default,
     * and decline submits it with the flag false.
     */
    private ViewListener getPopUpListener() {
        return new ViewListener() {
            @Override
            public void onClaimClicked() {
                presenter.submitDefault(reward);
            }

            @Override
            public void onDeclineClicked() {
                presenter.submitWithFlag(false, reward);
            }
        };
    }

    /**
     * Drives only the close button's alpha over 400 ms: (0f, 1f) fades it in on entry and (1f, 0f)
     * fades it out on exit.
     */
    public final ValueAnimator createFadeAnimator(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), start, end);
        animator.setDuration(400);
        animator.addUpdateListener(
                animation -> binding.closeButton.setAlpha((float) animation.getAnimatedValue()));
        return animator;
    }

    /**
     * Rotates the bonus content about the X axis over 400 ms: (180f, 0f) turns the card face up
     * and (0f, 180f) turns it away. The pivot comes from heights read at this moment, so if both
     * are 0 the card pivots at its top edge.
     */
    public final ValueAnimator createFlipAnimator(float start, float finish) {
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), start, finish);
        animator.setDuration(400);
        final CalvaRaBonusContent bonusContent = binding.bonusContent;

        // Rotate around a point half an image height below the content's bottom edge
        int top = bonusContent.getHeight();
        int topImage = binding.image.getHeight();
        // With a content height of 600 and an image height of 250, integer division gives 600 +
        // 125 = 725.
        bonusContent.setPivotY(top + topImage / 2);

        animator.addUpdateListener(animation -> {
            float rotationValue = (float) animation.getAnimatedValue();
            bonusContent.setRotationX(rotationValue);
        });
        animator.setDuration(400);
        return animator;
    }

    @Override
    public final void startAnimation() {
        if (!animating) {
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(createFadeAnimator(0f, 1f), createFlipAnimator(180f, 0f));
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Timber.d("disabling all the btns ");
                    binding.bonusContent.onStop();
                    animating = true;
                    notifyStarted();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    shown = true;
                    // The reset is posted rather than done inline. When there is no handler,
                    // animating stays true.
                    if (getHandler() != null)
                        getHandler().postDelayed(() -> animating = false, 0L);
                }
            });
            animators.add(set);
            set.start();
        }
    }

    /**
     * Sends an implicit broadcast whose action is the receiver's class name, with the extra named
     * by that class name plus .id set to -1 and the one named plus .bonusAlert set to false.
     */
    public final void sendBonusBarBroadcast() {
        final Intent broadcastIntent = new Intent(CalvaRaBarBroadcastReceiver.class.getName());
        broadcastIntent.putExtra(CalvaRaBarBroadcastReceiver.class.getName() + ".id", -1);
        broadcastIntent.putExtra(CalvaRaBarBroadcastReceiver.class.getName() + ".bonusAlert", false);
        getContext().sendBroadcast(broadcastIntent);
    }

    @Override
    public final void onBonusClaimed() {
        if (!animating) {
            sendBonusBarBroadcast();
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(createFadeAnimator(1f, 0f), createFlipAnimator(0f, 180f));
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Timber.d("disabling all the btns ");
                    binding.bonusContent.onStop();
                    animating = true;
                    notifyStarted();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // shown must be false before onFinished, because the dialog's onFinish fires
                    // callbacks only when shown is false. With responded still false, this reports
                    // a cancel.
                    shown = false;
                    onFinished();
                }
            });
            animators.add(set);
            set.start();
        }
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    @Override
    public final void setCloseable(boolean closeable) {
        responded = true;
        shown = false;
        rejected = closeable;
        if (rejected) {
            sendBonusBarBroadcast();
        }
        onFinished();
    }

    @Override
    public final void showBonusPopUp(Integer bonus, Integer claimRequurementAmount, String title, String text, String iconURL) {
        final CalvaRaBonusContent content = binding.bonusContent;
        content.listener = getPopUpListener();
        ContainerData containerData = new ContainerData(title,
                bonus,
                claimRequurementAmount,
                text,
                iconURL);
        final ViewCalvaRaBonusContentBinding contentBinding = content.binding;
        contentBinding.title.setText(content.getResources().getString(R.string.grand_prize_bonus_title, containerData.getTitle()));
        contentBinding.textView1.setText(content.getResources().getString(R.string.grand_prize_bonus_text_one, containerData.getBonus() + ""));
        contentBinding.textView2.setText(content.getResources().getString(R.string.grand_prize_bonus_text_two, containerData.getText()));
        contentBinding.textView3.setText(content.getResources().getString(R.string.grand_prize_bonus_text_three, containerData.getClaimRequurementAmount() + ""));
        Picasso.get().load(containerData.getIconURL()).into(contentBinding.imageView);
    }

    @Override
    public final void showErrorDialog(int errorCode) {
        MvpViewKtxKt.viewError(this, resourceHandler, errorCode).getPopup().show();
    }

    @Override
    public final void hide() {
        progressDialog.dismiss();
    }

    @Override
    public final void onBonusDismissed() {
        progressDialog.show();
    }

    @Override
    public final void showActionDialog(int messageId, String label, Function0<Unit> dismissAction) {
        MvpViewKtxKt.viewErrorWithOption(this, resourceHandler, messageId, label, dismissAction).getPopup().show();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        String componentKey = ((ComponentExposer) getContext()).getComponentKey();
        injector.attachView(this, componentKey);
        setSoundPlayer(soundPlayer3);
        presenter.fetchBonusInfo(reward);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        injector.detachView();
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null) {
            hide();
        }
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        binding.bonusContent.listener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (soundPlayer != null) {
            soundPlayer.pause();
        }
        binding.bonusContent.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.bonusContent.onStop();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    /**
     * The dialog fills this builder. reward must be set before build, because createAnimation
     * passes it straight to the constructor along with the builder's context.
     */
    public static class Builder extends AnimationBuilder {

        public Reward reward;

        @Override
        public final Animation createAnimation() {
            return new CalvaRaBonusAnimation(context, reward);
        }
    }
}
