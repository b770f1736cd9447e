/*
 * Drives the grand prize pop-up view: it flips in and out with paired value and rotation
 * animations, fills its panels from data the presenter hands back through the CalvaRaPopUpView
 * callbacks, and runs timed step sequences posted on the view's handler. Injection and presenter
 * attachment happen in onAttachedToWindow, so the injected fields are null until then. onDestroy
 * drops what is still waiting on the view's handler. The key in mComponentKey is both saved with
 * the view state and read by the nested injector, which links this view to its activity-level
 * component. Once buttonsDisabled is set, neither the in nor the out animation starts.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import callbacks.AnimationValueListener;
import callbacks.StepRunnable;

import com.inmobi.media.b0_2;
import com.squareup.picasso.Picasso;

import app.dispatch2.SwitchRunnable;

import icepick.Icepick;
import icepick.State;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.AnimationCalvaRaBinding;
import pch.apps.pchsweeps.databinding.DaiyPrizeRevealContainerBinding;
import pch.apps.pchsweeps.databinding.ViewCalvaRaContentBinding;
import pch.apps.pchsweeps.databinding.ViewCalvaRaEntriesBoxWrapperBinding;
import pch.apps.pchsweeps.databinding.ViewCalvaRaWinnersBinding;
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaWinner;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.grand_prize.CalvaRaPresenter;
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData;
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaPopUpView;
import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.RevealCalvaRaAnimation;
import pch.apps.pchsweeps.ui.base.BaseDaggerView;
import pch.apps.pchsweeps.ui.base.ComponentExposer;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;
import pch.apps.pchsweeps.utils.PCHAppProgressDialog;

import app.text.StringFormatter;

import timber.log.Timber;

/**
 * Grand prize pop-up: a view that animates in and out and takes its content from
 * CalvaRaPresenter. Dependencies are injected only once it is attached to a window.
 */
public class CalvaRaAnimation extends Animation implements CalvaRaPopUpView {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Key of the activity component this view injects from; Icepick saves and restores it with the
     * view state, and the nested injector reads and writes it through getComponentKey and
     * setComponentKey.
     */
    @State
    String mComponentKey;
    /**
     * Root binding, inflated in the constructor; every panel, both headers and the reveal
     * animation are reached through it.
     */
    public final AnimationCalvaRaBinding binding;

    /**
     * Set by injection in onAttachedToWindow; the listener classes in this package call it through
     * this field, so they rely on the view having been attached.
     */
    @Inject
    public CalvaRaPresenter presenter;

    @Inject
    public SoundPlayer soundPlayer2;

    @Inject
    public ResourceHandler resourceHandler;

    @Inject
    public PCHAppProgressDialog progressDialog;

    /**
     * Set by showYesterdayWinners; while true, startAnimation and animateOut return without
     * animating.
     */
    public boolean buttonsDisabled = false;
    /**
     * True from the end of the show animation until the end of the hide animation.
     */
    public boolean isShown = false;
    /**
     * Links this view to its injected component and presenter; attached in onAttachedToWindow and
     * detached in onDetachedFromWindow.
     */
    public DaggerCalvaRaInjector injector;

    public CalvaRaAnimation(Context context) {
        super(context, null, 0, null);
        // Passing this as parent with attach set to true adds the inflated layout directly as this
        // view's child.
        binding = AnimationCalvaRaBinding.inflate(LayoutInflater.from(getContext()), this, true);
        injector = new DaggerCalvaRaInjector();
        binding.closeButton.setOnClickListener(new CalvaRaClickListener(this, 0));
        // One listener instance serves the processing panel and both winner signs, so Continue
        // from any of them reaches the same presenter calls.
        PastWinnersContinueListener pastWinnersListener = new PastWinnersContinueListener(this);
        ViewCalvaRaWinnersBinding winnersBinding = binding.calvaRaContent.getBinding().winnersInfoBox.binding;
        winnersBinding.winnersProcessing.listener = pastWinnersListener;
        winnersBinding.firstWinnersSign.listener = pastWinnersListener;
        winnersBinding.secondWinnersSign.listener = pastWinnersListener;
    }

    /**
     * Builds a fresh adapter on each call that forwards hero and header events to the presenter;
     * an expanded header is reported as onCalvaRaSwivelHelp.
     */
    private AnalyticsListener getAnalyticsListener() {
        return new AnalyticsListener() {
            @Override
            public void onCalvaRaSwivelMoreInfo(String prizeTitle) {
                presenter.onCalvaRaSwivelMoreInfo(prizeTitle);
            }

            @Override
            public void onHeaderExpanded() {
                presenter.onCalvaRaSwivelHelp();
            }
        };
    }

    /**
     * An empty array means this animation requests no sound resources through this hook; the
     * sounds in this class are played through the reveal animation.
     */
    @Override
    public int[] getSoundResourceIds() {
        return new int[0];
    }

    /**
     * Posts a StepRunnable with index 5 on the view's handler after delay milliseconds;
     * getHandler() is null while the view is detached, so this needs an attached view.
     */
    public final void scheduleAfter(long delay) {
        getHandler().postDelayed(new StepRunnable(this, 5), delay);
    }


    /**
     * Callbacks that the hero view and content header use to report user actions;
     * getAnalyticsListener supplies the implementation.
     */
    public interface AnalyticsListener {
        void onCalvaRaSwivelMoreInfo(String prizeTitle);

        void onHeaderExpanded();
    }

    /**
     * Lets showEmptyState fetch the secondary prize description; every call asks the presenter
     * again rather than caching.
     */
    private interface ContainerDataProvider {
        ContainerData.PrizeDescription secondaryDescription();
    }

    @Override
    public final void startAnimation() {
        // Returns at once while buttonsDisabled is set, so no animation runs and notifyStarted is
        // not called.
        if (buttonsDisabled) return;
        AnimatorSet set = new AnimatorSet();
        // The value runs from 0 to 1 while the rotation runs from 180 to 0 degrees; both last 400
        // ms and play together.
        ValueAnimator fade = createFloatAnimator(0, 1f);
        ValueAnimator rotate = createRotationAnimator(180f, 0);
        set.playTogether(fade, rotate);
        set.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                // Disables the buttons and sets buttonsDisabled as the animation begins, then
                // tells listeners it started.
                showYesterdayWinners();
                notifyStarted();
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                isShown = true;
                CalvaRaContent content = binding.calvaRaContent;
                // The prize button slides in only when no prize has been awarded.
                if (!content.getHasAwardedPrize()) {
                    HeroView heroView = content.getBinding().heroView;
                    heroView.binding.prizeButton.animateIn(375L, 300L, new PrizeButtonShowListener(heroView));
                }
                // The timer starts with no extra delay, and only while a prize is available: its
                // timeout fires at 1000 ms and header clicks are scheduled at 675 ms if entry is
                // enabled.
                if (presenter.isPrizeAvailable()) {
                    startTimer(0);
                }
                // 675 ms matches the 375 ms duration plus 300 ms delay passed to the prize button's
                // slide-in above.
                getHandler().postDelayed(new ActionRunnable(CalvaRaAnimation.this, 0), 675L);
            }
        });
        set.start();
    }

    /**
     * Restarts the content's timeout and, when entry is enabled, its scheduled header clicks, both
     * offset by initialDelay. Example: an initialDelay of 2400 posts the timeout at 3400 ms and
     * the header clicks at 3075 ms. Calling again replaces the earlier timeout rather than adding
     * a second one.
     */
    public final void startTimer(long initialDelay) {
        CalvaRaContent content = binding.calvaRaContent;
        // The timeout still pending on the earlier handler is removed before content.handler is
        // replaced.
        if (content.handler != null && content.clickCallback != null) {
            content.handler.removeCallbacks(content.clickCallback);
        }
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        content.handler = new Handler();
        content.clickCallback = new ActionRunnable(content, 2);
        content.handler.postDelayed(content.clickCallback, 1000L + initialDelay);
        if (presenter.isEntryEnabled()) {
            binding.calvaRaContent.scheduleHeaderClicks(initialDelay + 675L);
        }
    }

    /**
     * Mirror of startAnimation: the value runs from 1 to 0 and the rotation from 0 to 180 degrees
     * over 400 ms. It is skipped entirely while buttonsDisabled is set, and dismiss routes here.
     */
    public final void animateOut() {
        if (buttonsDisabled) return;

        AnimatorSet set = new AnimatorSet();
        ValueAnimator fade = createFloatAnimator(1f, 0);
        ValueAnimator rotate = createRotationAnimator(0, 180f);
        set.playTogether(fade, rotate);
        set.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                showYesterdayWinners();
                notifyStarted();
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                // Cleared before onFinished, so anything reacting to the finish sees the pop-up as
                // hidden.
                isShown = false;
                onFinished();
            }
        });
        set.start();
    }

    /**
     * Builds a 400 ms float animator between start and end that reports each frame to an
     * AnimationValueListener with index 1; the caller starts it.
     */
    public final ValueAnimator createFloatAnimator(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), start, end);
        animator.setDuration(400);
        animator.addUpdateListener(new AnimationValueListener(this, 1));
        return animator;
    }

    /**
     * Builds the same 400 ms float animator, but sends its frames to an AnimationValueListener
     * with index 0, and first moves the content's rotation pivot.
     */
    public final ValueAnimator createRotationAnimator(float start, float end) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new FloatEvaluator(), start, end);
        long duration = 400L;
        valueAnimator.setDuration(duration);
        View contentView = binding.calvaRaContent;
        // Pivot Y is measured from the content's top, so content height plus half the image height
        // places the pivot below the content's bottom edge. Example: heights of 800 and 201 give
        // 800 + 100 = 900 by integer division. The heights are read at build time, so a view not
        // yet laid out gives 0.
        int centerY = contentView.getHeight() + binding.image.getHeight() / 2;
        contentView.setPivotY(centerY);
        valueAnimator.addUpdateListener(new AnimationValueListener(this, 0));
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    @Override
    public final void showPrizeInfo(String privacyUrl, String rulesUrl, String facts) {
        // TextUtils.isEmpty is true for null or empty text, so if any one of the three links is
        // missing, the header drops its sections and listeners and shows the fallback layout
        // instead of partial links.
        if (TextUtils.isEmpty(privacyUrl) || TextUtils.isEmpty(rulesUrl) || TextUtils.isEmpty(facts)) {
            HeaderView header = binding.header;
            header.hideAllSections();
            header.clearListeners();
            header.getBinding().fallbackLayout.setVisibility(VISIBLE);
        } else {
            // The facts, privacy and rules URLs go to one listener, which opens each link in a
            // viewer.
            CalvaRaHeaderListener listener = new CalvaRaHeaderListener(this, facts, privacyUrl, rulesUrl);
            binding.header.setCalvaRa(listener);
        }
    }

    /**
     * Runs the reveal sequence with no intro step and with showResult false; scheduleSequence
     * holds the timing.
     */
    @Override
    public final void showPrizeDetails(final ContainerData.PrizeDescription secondaryDescription) {
        boolean showResult = false;
        boolean withIntro = false;
        scheduleSequence(withIntro, showResult, secondaryDescription);
    }

    /**
     * Runs the reveal sequence with the intro step and with showResult true.
     */
    @Override
    public final void showPrizeDetailsDialog(final ContainerData.PrizeDescription primaryDescription) {
        boolean showResult = true;
        boolean withIntro = true;
        scheduleSequence(withIntro, showResult, primaryDescription);
    }

    /**
     * Starts the reveal's intro animation, then posts timed steps on the view's handler. With
     * withIntro true, a runnable carrying the description and showResult runs at 2000 ms and
     * StepRunnable 0 at 3560 ms. Steps 1, 2 and 3 follow at 5960, 6760 and 7960 ms, and step 5
     * plus the timer at 9560 ms. With withIntro false, steps 1 to 3 run at 3200, 4000 and 5200 ms,
     * and the final step and timer at 6800 ms. The two callers here pass equal flags.
     */
    public final void scheduleSequence(boolean withIntro, boolean showResult, final ContainerData.PrizeDescription primaryDescription) {
        binding.revealAnimation.startIntroAnimation();

        Handler handler = getHandler();
        long delay = 2000L;
        // Posted at 2000 ms whatever withIntro is; the delay variable is not used for it.
        handler.postDelayed(new b0_2(this, primaryDescription, showResult, 3), 2000L);

        if (withIntro) {
            // 2000 + 1560 gives 3560 ms, and adding 2400 below moves the following steps to 5960
            // ms.
            delay = (long) (2000L + 1560.0F);

            getHandler().postDelayed(new StepRunnable(this, 0), delay);

            delay += 2400L;
        }

        // Each following step starts after the previous one's delay
        long stepDelay = delay + (withIntro ? 0L : 1200L);
        // Without the intro, 1200 ms is added to the base 2000 ms, giving 3200 ms.
        getHandler().postDelayed(new StepRunnable(this, 1), stepDelay);

        stepDelay += 800L;
        getHandler().postDelayed(new StepRunnable(this, 2), stepDelay);

        stepDelay += 1200L;
        getHandler().postDelayed(new StepRunnable(this, 3), stepDelay);

        stepDelay += 1600L;
        // The final StepRunnable and the timer share this delay, so the timeout fires 1000 ms
        // after that step.
        scheduleAfter(stepDelay);
        startTimer(stepDelay);
    }

    @Override
    public final void showCongratulations() {
        binding.calvaRaContent.setControlsVisible(true);
    }

    /**
     * Hides the content controls and snaps the reveal to its final state. It then plays the gate
     * opening, the gate split and the scale-up together with two sounds. The final step and the
     * timer follow at 2400 ms.
     */
    @Override
    public final void showWinnerScreen() {
        CalvaRaContent content = binding.calvaRaContent;
        content.setControlsVisible(false);

        RevealCalvaRaAnimation revealAnimation = binding.revealAnimation;
        revealAnimation.showFinalState();
        DaiyPrizeRevealContainerBinding revealBinding = revealAnimation.binding;
        AnimatorSet showSet = revealBinding.gateContainer.createOpenGateAnimation();
        AnimatorSet delayedSet = revealBinding.gateContainer.createSplitAnimation(800L);
        ObjectAnimator revealAnimator = revealAnimation.createScaleUpAnimation(1500L);
        // The token is kept on the reveal view and posted on its handler after 800 ms, the same
        // value passed to createSplitAnimation.
        revealAnimation.callbackToken = new SwitchRunnable(revealAnimation, 8);
        revealAnimation.getHandler().postDelayed(revealAnimation.callbackToken, 800L);
        AnimatorSet winnerSet = new AnimatorSet();
        winnerSet.playTogether(delayedSet, revealAnimator, showSet);
        revealAnimation.playSoundDelayed(R.raw.grand_prize_winner_reveal, 0L);
        // (long) (700 * 0.3F) truncates to 210, so the show sound starts 210 ms after the reveal
        // sound, which plays at 0 ms.
        revealAnimation.playSoundDelayed(R.raw.grand_prize_winner_show, (long) (700L * 0.3F) + 0L);
        revealAnimation.animators.add(winnerSet);
        winnerSet.start();

        long delay = 2400L;
        scheduleAfter(delay);

        startTimer(delay);
    }

    /**
     * Hides the controls and posts StepRunnable 4 at 1560 ms. The final step and the timer follow
     * at 3960 ms, which is 1560 + 2400, so the timeout fires at 4960 ms.
     */
    @Override
    public final void hideScreen() {
        binding.calvaRaContent.setControlsVisible(false);
        getHandler().postDelayed(new StepRunnable(this, 4), 1560L);
        scheduleAfter(3960L);
        startTimer(3960L);
    }

    @Override
    public final void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public final void showLoading() {
        progressDialog.show();
    }

    /**
     * Shows an error dialog for the given string resource.
     */
    @Override
    public final void showErrorDialog(@StringRes int errorId) {
        MvpViewKtxKt.viewError(this, resourceHandler, errorId).getPopup().show();
    }

    /**
     * Fills one panel of the winners box, picked by the ordinal of notificationType: 1 fills the
     * first winner sign, 2 the second and 0 the processing panel. Other ordinals fill nothing but
     * can still switch the screen below.
     */
    @Override
    public final void showNotification(final ContainerData.Notification notificationData, NotificationTypes notificationType, boolean isNotificationFirstTime) {
        CalvaRaContent calvaRaContent = binding.calvaRaContent;
        int typeIndex = notificationType.ordinal();
        DateFormat dateFormat = calvaRaContent.getDateFormat();
        String pendingWinnerText = notificationData.pendingWinnerText;
        boolean isPendingWinner = notificationData.isPendingWinner;
        Date date = notificationData.date;
        String winnerName = notificationData.winnerName;
        String imageUrl = notificationData.imageUrl;
        ViewCalvaRaContentBinding contentBinding = calvaRaContent.getBinding();
        switch (typeIndex) {
            case 1: {
                WinnersInfoBox winnersInfoBox = contentBinding.winnersInfoBox;
                // Both sign branches build the same text and date and differ only in which sign
                // they fill; the pending state is applied after binding when isPendingWinner is
                // true.
                String winnerInfo = CalvaRaContent.formatNotification(notificationData);
                // As in the ordinal 2 branch, a null date gives an empty string.
                String formattedDate = date != null ? dateFormat.format(date) : "";
                ViewCalvaRaWinnersBinding winnersBinding = winnersInfoBox.binding;
                winnersBinding.firstWinnersSign.bindWinner(imageUrl, winnerInfo, formattedDate, winnerName);
                if (isPendingWinner) {
                    winnersBinding.firstWinnersSign.setPendingWinnerState(pendingWinnerText);
                }
                break;
            }
            case 2: {
                WinnersInfoBox winnersInfoBox = contentBinding.winnersInfoBox;
                String winnerInfo = CalvaRaContent.formatNotification(notificationData);
                String formattedDate = date != null ? dateFormat.format(date) : "";
                ViewCalvaRaWinnersBinding winnersBinding = winnersInfoBox.binding;
                winnersBinding.secondWinnersSign.bindWinner(imageUrl, winnerInfo, formattedDate, winnerName);
                if (isPendingWinner) {
                    winnersBinding.secondWinnersSign.setPendingWinnerState(pendingWinnerText);
                }
                break;
            }
            case 0: {
                WinnersInfoBox winnersInfoBox = contentBinding.winnersInfoBox;
                // The amount is turned into text with an empty suffix and fed into the processing
                // message string resource.
                String amount = StringFormatter.appendIntAndString(new StringBuilder(), notificationData.amount, "");
                WinnersProcessing winnersProcessing = winnersInfoBox.binding.winnersProcessing;
                // Picasso loads the image asynchronously into the sign icon.
                Picasso.get().load(imageUrl).into(winnersProcessing.processingBinding.signIcon);
                winnersProcessing.processingBinding.signTitle.setText(winnerName);
                winnersProcessing.processingBinding.messageText.setText(winnersProcessing.getResources().getString(R.string.grand_prize_winners_processing_message, amount));
                String title = calvaRaContent.getResources().getString(R.string.grand_prize_winners_title);
                WinnersTitle winnersTitle = contentBinding.winnersTitle;
                winnersTitle.setText(title);
                // Passes 0 on a first notification and 4 otherwise; these numbers equal
                // View.VISIBLE and View.INVISIBLE.
                winnersTitle.setTextVisibility(!isNotificationFirstTime ? 4 : 0);
                break;
            }
            default:
                break;
        }
        // Only a first-time notification moves the box to its screen, so repeats refresh the data
        // without changing what is shown.
        if (isNotificationFirstTime) {
            contentBinding.winnersInfoBox.setCurrentScreen(notificationType);
        }
    }

    /**
     * Binds the hero, the entries boxes and the header from the secondary and primary
     * descriptions, then reports the pop-up closed. When no prize is available it hides the
     * current winners panel's action button. Its last step is to request prize details.
     */
    @Override
    public final void showEmptyState() {
        CalvaRaContent content = binding.calvaRaContent;
        ContainerDataProvider provider = new ContainerDataProvider() {
            @Override
            public ContainerData.PrizeDescription secondaryDescription() {
                return presenter.getSecondaryPrizeDescription();
            }


        };
        AnalyticsListener analyticsListener = getAnalyticsListener();
        content.bindPrizeDescription(provider.secondaryDescription());
        ContainerData.PrizeDescription prizeDescription = presenter.getPrizeDescription();
        ViewCalvaRaContentBinding contentBinding = content.getBinding();

        // With no primary description, the hero shows only secondary data with null as its fourth
        // argument, and only the first entries box is filled. Otherwise title, subtitle and the
        // fourth image come from the primary description, and the first image from the secondary.
        if (prizeDescription == null) {
            contentBinding.heroView.bind(
                    provider.secondaryDescription().imageUrl,
                    provider.secondaryDescription().title,
                    provider.secondaryDescription().subtitle,
                    null,
                    analyticsListener);
            ContainerData.Entry entries = provider.secondaryDescription().entry;
            EntriesBoxWrapper entriesBoxWrapper = contentBinding.entriesBoxWrapper;
            entriesBoxWrapper.binding.firstEntriesBox.setEntriesData(entries);

            // The default screen is set only when none is chosen yet, so a repeat call keeps the
            // current screen.
            if (entriesBoxWrapper.currentScreen == null) {
                entriesBoxWrapper.setCurrentScreen("ENTRIES_A");
            }
        } else {
            contentBinding.heroView.bind(
                    provider.secondaryDescription().imageUrl,
                    presenter.getPrizeDescription().title,
                    presenter.getPrizeDescription().subtitle,
                    presenter.getPrizeDescription().imageUrl,
                    analyticsListener);

            ContainerData.Entry firstEntries = provider.secondaryDescription().entry;
            ContainerData.Entry secondEntries = presenter.getPrizeDescription().entry;
            EntriesBoxWrapper entriesBoxWrapper = contentBinding.entriesBoxWrapper;
            ViewCalvaRaEntriesBoxWrapperBinding entriesBinding = entriesBoxWrapper.binding;
            entriesBinding.firstEntriesBox.setEntriesData(firstEntries);
            // A primary description without entries leaves the second box as it was.
            if (secondEntries != null) {
                entriesBinding.secondEntriesBox.setEntriesData(secondEntries);
            }

            if (entriesBoxWrapper.currentScreen == null) {
                entriesBoxWrapper.setCurrentScreen("ENTRIES_A");
            }
        }
        Header header = contentBinding.header;
        // getPrizeTitle must not return null here; toUpperCase uses the default locale.
        String prizeTitle = presenter.getPrizeTitle().toUpperCase();
        header.binding.title.setText(header.getResources().getString(R.string.grand_prize_header_title, prizeTitle));
        header.listener = analyticsListener;
        presenter.onPopUpClosed();

        // Which action button is hidden depends on the box's current screen; any other screen
        // leaves all three buttons unchanged.
        if (!presenter.isPrizeAvailable()) {
            WinnersInfoBox winnersInfoBox = binding.calvaRaContent.getBinding().winnersInfoBox;
            NotificationTypes currentScreen = winnersInfoBox.currentScreen;
            ViewCalvaRaWinnersBinding winnersBinding = winnersInfoBox.binding;
            if (currentScreen == NotificationTypes.SCREEN_PROCESSING) {
                winnersBinding.winnersProcessing.processingBinding.actionButton.setVisibility(GONE);
            } else if (currentScreen == NotificationTypes.SCREEN_CONGRATULATIONS) {
                winnersBinding.firstWinnersSign.signBinding.actionButton.setVisibility(GONE);
            } else if (currentScreen == NotificationTypes.SCREEN_YESTERDAY) {
                winnersBinding.secondWinnersSign.signBinding.actionButton.setVisibility(GONE);
            }
        }
        presenter.onPrizeDetailsRequest();
    }

    @Override
    public final void showActionDialog(@StringRes int errorMessageID, String action, Function0 function) {
        // Shows an error popup built with an extra action text and a callback.
        MvpViewKtxKt.viewErrorWithOption(this, resourceHandler, errorMessageID, action, function).getPopup().show();
    }

    @Override
    public final void showWinners(@NonNull List<CalvaRaWinner> winnersList) {
        ViewCalvaRaContentBinding contentBinding = binding.calvaRaContent.getBinding();
        contentBinding.pastWinners.setPastWinnersList(winnersList);
        View pastWinnersView = contentBinding.pastWinners;
        pastWinnersView.setAlpha(0.0F);
        // The list starts transparent and 2000 px below its place, then fades and slides up over
        // 250 ms.
        pastWinnersView.setTranslationY(2000.0F);
        pastWinnersView.setVisibility(VISIBLE);
        // setListener(null) clears any listener left from an earlier animation on the view's
        // reused ViewPropertyAnimator.
        pastWinnersView.animate().alpha(1.0F).translationY(0.0F).setDuration(250L).setListener(null);
    }

    /**
     * Starts the first clock with the reset countdown and the second with the prize countdown,
     * each with its own configuration, then shows the CLOCK_A screen. A clock with a zero duration
     * ends without asking the presenter to dismiss.
     */
    @Override
    public final void showCountdown(long resetCountDown, long prizeCountdown) {
        FirstClockConfiguration firstConfiguration = new FirstClockConfiguration(this, resetCountDown);
        SecondClockConfiguration secondConfiguration = new SecondClockConfiguration(this, prizeCountdown);
        ViewCalvaRaContentBinding contentBinding = binding.calvaRaContent.getBinding();
        contentBinding.clockBoxWrapper.binding.firstClockBox.binding.clockCountdown.startCountdown(firstConfiguration);
        ClockBoxWrapper clockBoxWrapper = contentBinding.clockBoxWrapper;
        clockBoxWrapper.binding.secondClockBox.binding.clockCountdown.startCountdown(secondConfiguration);
        clockBoxWrapper.setCurrentScreen("CLOCK_A");
    }

    @Override
    public final void dismiss() {
        animateOut();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must implement ComponentExposer; any other context makes this cast throw
        // ClassCastException.
        String componentKey = ((ComponentExposer) getContext()).getComponentKey();

        // Injection happens here, so soundPlayer2, presenter and the other injected fields are set
        // only after this line; the calls below depend on that order.
        injector.attachView(this, componentKey);
        this.setSoundPlayer(soundPlayer2);
        this.binding.revealAnimation.setSoundPlayer(soundPlayer2);
        // The claim request goes to the presenter only after injection and sound setup.
        presenter.onClaimRequest();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the attachment made in onAttachedToWindow.
        injector.detachView();
    }

    @Override
    public final void onDestroy() {
        // progressDialog is still null if the view was never attached, because injection happens
        // on attach.
        if (progressDialog != null) {
            hideLoading();
        }
        if (getHandler() != null) {
            // getHandler() is null once the view is detached; when it is present, every runnable
            // and message still waiting on it is dropped, such as the sequence steps posted with
            // postDelayed.
            getHandler().removeCallbacksAndMessages(null);
        }
        binding.confettiSprite.onDestroy();
        binding.revealAnimation.onDestroy();
        binding.calvaRaContent.onDestroy();
    }

    @Override
    public final void onStop() {
        // Stops the base class first, then the reveal and the content.
        super.onStop();
        binding.revealAnimation.onStop();
        binding.calvaRaContent.onStop();

    }

    /**
     * Only disables the hero and content-header buttons and the header links, and sets
     * buttonsDisabled. Both the show and hide animations call it from onAnimationStart.
     */
    @Override
    public final void showYesterdayWinners() {

        Timber.d("disabling all the btns ");
        ViewCalvaRaContentBinding calvaRaContentBinding = binding.calvaRaContent.getBinding();
        calvaRaContentBinding.heroView.setButtonEnabled(false);
        calvaRaContentBinding.header.setButtonEnabled(false);
        binding.header.setLinksEnabled(false);
        buttonsDisabled = true;

    }

    @Override
    public final void showProcessing() {
        // Posts the final StepRunnable with no delay and does not restart the timer.
        scheduleAfter(0);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Icepick stores mComponentKey in a bundle wrapping the parent state;
        // onRestoreInstanceState unwraps it before handing the parent state to super.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // soundPlayer is the inherited field; the check skips pausing when it is null.
        if (soundPlayer != null) {
            soundPlayer.pause();
        }
    }

    /**
     * Tells the shared injection base how to reach this view. The component key, view component
     * lookup, field injection, presenter and MVP view all resolve to the outer CalvaRaAnimation.
     */
    public class DaggerCalvaRaInjector extends BaseDaggerView<CalvaRaPopUpView, CalvaRaAnimation, ActivityViewInjectorComponent, ActivityInjectorComponent> {

        @Override
        public final String getComponentKey() {
            return CalvaRaAnimation.this.mComponentKey;
        }

        @Override
        public final void setComponentKey(String key) {
            CalvaRaAnimation.this.mComponentKey = key;
        }

        @Override
        public final ActivityViewInjectorComponent buildViewComponent(BaseComponent baseComponent) {
            return ((ActivityInjectorComponent) baseComponent).getActivityViewInjector();
        }

        @Override
        public final void injectComponent(ActivityViewInjectorComponent injectorComponent, CalvaRaAnimation view) {
            // Injects the outer instance; the view argument is not used.
            injectorComponent.injectCalvaRaAnimation(CalvaRaAnimation.this);
        }

        @Override
        public final Presenter<CalvaRaPopUpView> getPresenter() {
            return CalvaRaAnimation.this.presenter;
        }

        @Override
        public final CalvaRaPopUpView getMvpView() {
            return CalvaRaAnimation.this;
        }

        @Override
        public final Context getContext() {
            return CalvaRaAnimation.this.getContext();
        }
    }


    public static class Builder extends AnimationBuilder {

        public Builder() {
        }

        @Override
        public final Animation createAnimation() {
            // Uses the builder's inherited context field, so that field must be set before
            // createAnimation runs.
            return new CalvaRaAnimation(context);
        }

    }


}
