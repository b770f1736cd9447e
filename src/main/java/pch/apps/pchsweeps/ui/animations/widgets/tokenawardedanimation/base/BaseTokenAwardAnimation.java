/*
 * Base view for a token-award animation. Subclasses supply the views and a total time, and this
 * class plays stars, a light-ray burst, a white box scale-in, coins flying out, a count-up and a
 * pulse over them. The constructor fills the white box content, hides everything and registers two
 * one-shot layout listeners. The first listener records the container center and each coin's
 * position, then calls InitListener.onInitialized; the coin offsets in playAnimations depend on
 * that data. playAnimations starts the worker thread behind threadHandler, which startAnimation2
 * later uses for the coin-rain task. releaseResources cancels the view animations and empties the
 * three handlers.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.unity3d.services.ads.operation.show.a_2;

import app.animation.tokens.TokenAwardRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;

import timber.log.Timber;

public abstract class BaseTokenAwardAnimation extends Animation
{
    /**
     * Zero has three uses here: the unset value of the paddings, the size that means a view is not
     * laid out yet, and the fallback coin offset.
     */
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Held weakly, so setUpCoinRain gets null from get() once the context has been collected.
     */
    public final WeakReference<Context>     contextRef;
    public final MultiplierData             multiplierData;
    public final ResourceHandler            resourceHandler;
    /**
     * Bound to the looper of the thread that builds this view; setUpCoinRain posts through it, and
     * it is nulled on release so later posts are skipped.
     */
    public       Handler                    mainHandler;
    /**
     * Created but not started in the constructor; playAnimations starts it, and a Thread cannot be
     * started twice, so playAnimations can run only once per instance.
     */
    public       HandlerThread              workerThread;
    /**
     * Stays null until playAnimations runs, and until then startAnimation2 posts nothing.
     */
    public       Handler                    threadHandler;
    public       Handler                    delayHandler;
    public       CoinRainSprite             coinRainSprite;
    public       a_2                        coinRainTask;
    public       TokenAwardedToolBarHandler toolBarHandler;
    public final InitListener               initListener;
    public final MyMemoryInfo               memoryInfo;
    /**
     * Half of the main container's size in its own coordinates, set by the first layout pass;
     * while null, every coin starts from a zero offset.
     */
    public       Point                      center;
    /**
     * Added to the content size before the fit scale is worked out; the white box listener waits
     * until both are nonzero, so a subclass must set them.
     */
    public       int                        paddingX = DEFAULT_OFFSET, paddingY = DEFAULT_OFFSET;
    
    public BaseTokenAwardAnimation (
            final Context context,
            final String winMessage,
            final String imageUrl,
            final SoundPlayer soundPlayer,
            final MultiplierData multiplierData,
            final ResourceHandler resourceHandler,
            final InitListener initListener,
            final MyMemoryInfo memoryInfo
    )
    {
        // No attribute set and no default style; only the context and the sound player reach the
        // parent.
        super(context, null, 0, soundPlayer);
        
        this.resourceHandler = resourceHandler;
        contextRef = new WeakReference<>(context);
        
        mainHandler = new Handler();
        this.initListener = initListener;
        this.memoryInfo = memoryInfo;
        this.multiplierData = multiplierData;
        // With no multiplier data, the content starts from a value of 1.
        int totalWin = multiplierData == null ? 1:multiplierData.multiplier;
        
        // Must run before any abstract getter below is used, because the getters return the views
        // the subclass creates here.
        initializeViews(getContext(), this);
        
        getWhiteBoxContent().setInitialTokenValue(totalWin, imageUrl, winMessage);
        // Main and background containers stay invisible until the burst animators make them
        // visible on start.
        getMainContainer().setVisibility(View.INVISIBLE);
        getBackgroundContainer().setVisibility(View.INVISIBLE);
        
        
        // Registered before the first layout pass so the listeners see that pass.
        addLayoutListeners();
        hideContent();
        
        workerThread = new HandlerThread("CoinRainThread");
        Timber.d("TokenAwarded width: %s and height: %s", getWidth(), getHeight());
    }
    
    @Override
    public void releaseResources ()
    {
        // Each block cancels and clears the legacy view Animation on one view; the
        // View.getAnimation results are not the Animator objects built in playAnimations.
        super.releaseResources();
        // Stop animations
        if (getWhiteBoxContent().getAnimation() != null)
            getWhiteBoxContent().getAnimation().cancel();
        getWhiteBoxContent().clearAnimation();
        
        if (getMainContainer().getAnimation() != null)
            getMainContainer().getAnimation().cancel();
        getMainContainer().clearAnimation();
        
        if (getNormalLightRays().getAnimation() != null)
            getNormalLightRays().getAnimation().cancel();
        getNormalLightRays().clearAnimation();
        if (getGlowingLightRays().getAnimation() != null)
            getGlowingLightRays().getAnimation().cancel();
        getGlowingLightRays().clearAnimation();
        
        if (getWhiteBox().getAnimation() != null)
            getWhiteBox().getAnimation().cancel();
        getWhiteBox().clearAnimation();
        if (getBaseStarkyBackGround().getAnimation() != null)
            getBaseStarkyBackGround().getAnimation().cancel();
        getBaseStarkyBackGround().clearAnimation();
        if (getAnimation() != null)
            getAnimation().cancel();
        clearAnimation();
        // Stop the animations of all the coins
        for (final BaseTokenAwardCoin baseCoin : getBaseCoins())
        {
            if (baseCoin.getAnimation() != null)
                baseCoin.getAnimation().cancel();
            baseCoin.clearAnimation();
        }
        
        // Drops the zero-delay TokenAwardRunnable posted by playAnimations if it has not run yet.
        if (delayHandler != null)
        {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        
        // quitSafely lets messages that are already due finish; the removal below drops the coin
        // rain task if it is still pending.
        if (workerThread != null)
            workerThread.quitSafely();
        
        // Remove coin rain
        if (threadHandler != null)
        {
            // A null token removes every pending callback on the worker, including coinRainTask.
            threadHandler.removeCallbacksAndMessages(null);
            threadHandler = null;
        }
        
        // Drops a coin-rain start posted by setUpCoinRain that is still pending.
        if (mainHandler != null)
        {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        
        // The sprite exists only if setUpCoinRain has run.
        if (coinRainSprite != null)
        {
            coinRainSprite.onStop();
        }
        
        // startAnimation2's low-memory branch calls toolBarHandler with no null check, so it needs
        // setTokenAwardedToolBarHandler first and no release before it.
        toolBarHandler = null;
    }
    
    @Override
    public final void onFinished ()
    {
        super.onFinished();
    }
    
    /**
     * Called from this constructor, so subclass field initializers have not run yet; a subclass
     * field with an explicit initializer would be reset after this returns.
     */
    public abstract void initializeViews (Context context, BaseTokenAwardAnimation baseTokenAwardAnimation);
    
    
    public abstract RelativeLayout getMainContainer ();
    
    public abstract RelativeLayout getBackgroundContainer ();
    
    public abstract BaseWhiteBox getWhiteBox ();
    
    public abstract BaseWhiteBoxContent getWhiteBoxContent ();
    
    public abstract BaseGlowingBackGround getNormalLightRays ();
    
    public abstract BaseGlowingBackGround getGlowingLightRays ();
    
    public abstract BaseStarkyBackGround getBaseStarkyBackGround ();
    
    /**
     * Iterated by hideContent, saveOriginalPositions, playAnimations and releaseResources; each
     * coin gets one fly-in animator.
     */
    public abstract BaseTokenAwardCoin[] getBaseCoins ();
    
    /**
     * Total length in milliseconds; every phase below is a fraction of it (a fifth, a ninth, 22
     * percent).
     */
    public abstract long getAnimationTime ();
    
    /**
     * Receives the fit scale, which is at most 1.
     */
    public abstract void setContentScale (float scale);
    
    
    /**
     * Coins and phase-two stars start fully transparent so their animators fade them in from 0;
     * the white box shows only when its scale-in starts.
     */
    public void hideContent ()
    {
        for (final BaseTokenAwardCoin baseCoin : getBaseCoins())
            baseCoin.setAlpha(0);
        for (final BaseWhiteStar star : getBaseStarkyBackGround().getPhaseTwoStars())
        {
            star.setAlpha(0);
        }
        
        getWhiteBox().setVisibility(View.INVISIBLE);
        
    }
    
    /**
     * Static helper that builds the sprite as wide as the animation view, loads its frames and
     * places its bottom edge on the anchor. With anchor y 900 and a sprite 400 tall, the top sits
     * at 500. The pivot is the top-left corner, and the start is posted to the main handler unless
     * that handler was released.
     */
    public static void setUpCoinRain (
            final BaseTokenAwardAnimation taa, String coinRainSprite
    )
    {
        taa.coinRainSprite = new CoinRainSprite(taa.contextRef.get(),
                new Point(taa.getWidth(), 0)
        );
        taa.coinRainSprite.setSpriteName(coinRainSprite);
        taa.coinRainSprite.setUpSource(taa.getCoinRainImages());
        
        final Point      size   = taa.coinRainSprite.getSpriteSize();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.x, size.y);
        taa.coinRainSprite.setLayoutParams(params);
        taa.coinRainSprite.setPivotX(0);
        taa.coinRainSprite.setPivotY(0);
        
        final PointF anchor = taa.getCoinRainAnchor();
        taa.coinRainSprite.setX(0);
        taa.coinRainSprite.setY(anchor.y - size.y);
        // Run coin rain in main thread
        if (taa.mainHandler != null)
            taa.mainHandler.post(new TokenAwardRunnable(taa, 3));
        
    }
    
    /**
     * Overridable source of the rain anchor; by default it comes from the white box content.
     */
    public PointF getCoinRainAnchor ()
    {
        return getWhiteBoxContent().getCoinRainAnchorPosition();
    }
    
    /**
     * Static access to the private on-screen rectangle for callers that hold only the animation.
     */
    public static Rect getAnimationRangeOf (final BaseTokenAwardAnimation animation)
    {
        return animation.getAnimationRange();
    }
    
    @NonNull
    private Rect getAnimationRange ()
    {
        // Screen location plus the current size; a view at (0, 120) that is 1080 by 1800 gives
        // Rect(0, 120, 1080, 1920).
        final int[] loc = new int[2];
        this.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + this.getWidth(), loc[1] + this.getHeight());
    }
    
    /**
     * Resolves 44 frame ids in frame order from names zero-padded to four digits, coin_shower0001
     * through coin_shower0044.
     */
    private List<Integer> getCoinRainImages ()
    {
        final List<Integer> spriteDrawables = new ArrayList<>();
        
        for (int i = 1; i <= 44; ++i)
        {
            String drawableName = "coin_shower" + String.format(
                    "%04d", i);
            spriteDrawables.add(resourceHandler.getDrawableId(drawableName));
        }
        return spriteDrawables;
    }
    
    /**
     * With enough memory, the coin-rain task runs on the worker thread, but only after
     * playAnimations has created threadHandler; otherwise the toolbar path below runs.
     */
    public final void startAnimation2 ()
    {
        if (!memoryInfo.isLowMemory())
        {
            coinRainTask = new a_2(4,
                    this,
                    "TAA_COIN_RAIN_SPRITE"
            );
            if (threadHandler != null)
                threadHandler.post(coinRainTask);
        } else
        {
            // On low memory the toolbar counts the award up at once, over two seconds.
            toolBarHandler.animateTokens(0L, 2000L);
            // TokenAwardRunnable with argument 2 is posted through AnimateUtils three seconds
            // later.
            AnimateUtils.postDelayedIfAttached(this,
                    new TokenAwardRunnable(this, 2),
                    3000L
            );
            Timber.tag("TAA_COIN_RAIN_SPRITE").e("Error: Running on low memory ->" + " " +
                                                       "Total Heap Size:" +
                                                       memoryInfo.getTotalMemMb() +
                                                       " Mb, " +
                                                       "Free Memory: " +
                                                       memoryInfo.getAvailMemPercent() +
                                                       "%");
            System.gc();
        }
    }
    
    @Override
    public int[] getSoundResourceIds ()
    {
        // One sound resource, the water shower.
        return new int[] { R.raw.water_shower };
    }
    
    /**
     * The first listener fires on the first layout pass; the second keeps firing until sizes and
     * paddings are all known.
     */
    public void addLayoutListeners ()
    {
        getMainContainer().getViewTreeObserver()
                          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                          {
                              @Override
                              public void onGlobalLayout ()
                              {
                                  // A 1080 by 1920 container gives center (540, 960).
                                  final int parentCenterX = getMainContainer().getWidth() / 2;
                                  final int parentCenterY = getMainContainer().getHeight() / 2;
                                  center = new Point(parentCenterX, parentCenterY);
                                  // Positions are saved before onInitialized, so the listener
                                  // already sees them; removing this listener makes the save
                                  // happen once.
                                  saveOriginalPositions();
                                  getMainContainer().getViewTreeObserver()
                                                    .removeOnGlobalLayoutListener(this);
                                  initListener.onInitialized();
                              }
                          });
        
        getWhiteBoxContent().getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                            {
                                @Override
                                public void onGlobalLayout ()
                                {
                                    final BaseWhiteBoxContent whiteBoxContent =
                                            getWhiteBoxContent();
                                    final View whiteBox = getWhiteBox();
                                    // If any size or padding is still zero, the listener stays
                                    // registered and tries again on the next layout pass; if the
                                    // paddings are never set it never completes.
                                    if (whiteBoxContent.getWidth() != DEFAULT_OFFSET &&
                                            whiteBoxContent.getHeight() != DEFAULT_OFFSET &&
                                            whiteBox.getWidth() != DEFAULT_OFFSET &&
                                            whiteBox.getHeight() != DEFAULT_OFFSET &&
                                            paddingX != DEFAULT_OFFSET &&
                                            paddingY != DEFAULT_OFFSET)
                                    {
                                        whiteBoxContent.getViewTreeObserver()
                                                       .removeOnGlobalLayoutListener(this);
                                        // A measure spec of 0 means UNSPECIFIED with size 0, so
                                        // each view reports its desired size.
                                        whiteBoxContent.measure(DEFAULT_OFFSET, DEFAULT_OFFSET);
                                        whiteBox.measure(DEFAULT_OFFSET, DEFAULT_OFFSET);
                                        final float contentWidth =
                                                whiteBoxContent.getContentWidth() + paddingX;
                                        final float contentHeight =
                                                whiteBoxContent.getContentHeight() + paddingY;
                                        // Worked example: a box 600 by 400 and content 700 by 300
                                        // with padding 50 give wd 0.8 and hd about 1.14. hd is
                                        // capped to 1, so the scale is 0.8; the content is shrunk
                                        // to fit and never enlarged.
                                        final float wd =
                                                (1.0f * whiteBox.getMeasuredWidth()) / contentWidth;
                                        final float hd =
                                                (1.0f * whiteBox.getMeasuredHeight()) /
                                                        contentHeight;
                                        final float cappedWd = Math.min(wd, 1.0f);
                                        final float cappedHd = Math.min(hd, 1.0f);
                                        final float scaleD = Math.min(cappedWd, cappedHd);
                                        // The content is placed using the fit scale, the vertical
                                        // padding and this view's on-screen rectangle.
                                        whiteBoxContent.positionContent(scaleD,
                                                paddingY,
                                                getAnimationRangeOf(BaseTokenAwardAnimation.this)
                                        );
                                        setContentScale(scaleD);
                                    }
                                }
                            });
    }
    
    /**
     * Stores the coin positions, truncated to ints from getX and getY (which include any
     * translation); playAnimations later measures their distance from the center.
     */
    public void saveOriginalPositions ()
    {
        for (final BaseTokenAwardCoin baseCoin : getBaseCoins())
        {
            baseCoin.setOriginalPosition(new Point((int) baseCoin.getX(), (int) baseCoin.getY()));
        }
        // Restarts the white box content animations between saving the coin positions and saving
        // the box position.
        getWhiteBoxContent().restartAnimations();
        final BaseWhiteBox whiteBox = getWhiteBox();
        whiteBox.originalPosition = new Point((int) whiteBox.getX(),
                (int) whiteBox.getY()
        );
    }
    
    /**
     * Builds every phase and starts the burst and stars immediately. The other animators start at
     * the end and wait out their own start delays. For a 9000 ms total, the burst and coins last
     * 1800 ms each, the coins start after 1170 ms, and the glow starts at 1980 ms.
     */
    public final void playAnimations ()
    {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        workerThread.start();
        threadHandler = new Handler(workerThread.getLooper());
        
        // A ninth of the total, so 1000 ms for 9000.
        long starTwinkleTime = getAnimationTime() / 9;
        // Stars
        BaseStarkyBackGround baseStarkyBackGround = getBaseStarkyBackGround();
        long                 pillTwoTime          = starTwinkleTime;
        final AnimatorSet  starPhaseTwo       = new AnimatorSet();
        final List<Animator> phaseStarAnimators = new ArrayList<>();
        final BaseWhiteStar[] invasionPhaseTwoStars = baseStarkyBackGround.getStars();
        
        for (final BaseWhiteStar invasionPhaseTwoStar : invasionPhaseTwoStars)
        {
            phaseStarAnimators.add(invasionPhaseTwoStar.getStarTranslation());
        }
        
        // All star translations run together over that ninth, decelerating.
        starPhaseTwo.playTogether(phaseStarAnimators);
        starPhaseTwo.setDuration(pillTwoTime);
        starPhaseTwo.setStartDelay(0);
        starPhaseTwo.setInterpolator(new DecelerateInterpolator());
        // animators is the inherited list that collects each animator built here.
        animators.add(starPhaseTwo);
        // Grand burst
        final long openTime = getAnimationTime() / 5;
        
        final AnimatorSet burstPhaseOne = new AnimatorSet();
        final Animator    whiteBoxIn    = getWhiteBox().getInitialLayoutScale();
        // Runs when the white box scale-in starts; it shows the box and background and reports the
        // start.
        whiteBoxIn.addListener(new SimpleStartAnimatorListener()
        {
            @Override
            public void onAnimationStart (final Animator animation)
            {
                getWhiteBox().setVisibility(View.VISIBLE);
                getBackgroundContainer().setVisibility(View.VISIBLE);
                notifyStarted();
            }
        });
        // Both light-ray fade-ins and the box scale-in run together; the set's duration and
        // interpolator override their own.
        burstPhaseOne.playTogether(getNormalLightRays().getBackGroundFadeIn(),
                getGlowingLightRays().getBackGroundFadeIn(),
                whiteBoxIn
        );
        burstPhaseOne.setInterpolator(new DecelerateInterpolator());
        burstPhaseOne.addListener(new SimpleStartAnimatorListener()
        {
            @Override
            public void onAnimationStart (
                    final Animator animator
            )
            {
                // The main container becomes visible when the burst starts.
                getMainContainer().setVisibility(View.VISIBLE);
            }
        });
        burstPhaseOne.setDuration(openTime);
        animators.add(burstPhaseOne);
        animators.add(whiteBoxIn);
        animators.add(burstPhaseOne);
        
        //Glowing beams
        BaseGlowingBackGround backGroundGlowing = getGlowingLightRays();
        // A tenth of the total per pass, with 8 repeats giving nine passes from 1 to 0.8; for 9000
        // ms each pass lasts 900 ms after a 1980 ms delay.
        final long glowDuration = (int) (getAnimationTime() * 0.8 / 8.0);
        final long glowStartDelay = (int) (getAnimationTime() * .22);
        final ObjectAnimator backgroundAlphaAnim =
                ObjectAnimator.ofFloat(backGroundGlowing, View.ALPHA, 1, 0.8f);
        backgroundAlphaAnim.setRepeatCount(8);
        backgroundAlphaAnim.setDuration(glowDuration);
        backgroundAlphaAnim.setStartDelay(glowStartDelay);
        animators.add(backgroundAlphaAnim);
        //Coin explode
        final long phaseTwoTime = getAnimationTime() / 5;
        
        
        //grand prize burst
        
        BaseTokenAwardCoin[] baseCoins    = getBaseCoins();
        final float[]      fractions  = BaseTokenAwardCoin.STEP_FRACTIONS;
        // Bezier easing applied to the whole coin set.
        final Interpolator overshoot =
                PathInterpolatorCompat.create(0.055f, 0.475f, 0.485f, 0.895f);
        
        final AnimatorSet coinPhaseTwo       = new AnimatorSet();
        final List<Animator> phaseTwoAnimators = new ArrayList<>();
        
        
        for (final BaseTokenAwardCoin invasionPhaseTwoTitanicCoin : baseCoins)
        {
            Point pivot;
            // Without saved positions or a center, the coin starts at its own spot, with zero
            // offset.
            if ((invasionPhaseTwoTitanicCoin.getOriginalPosition() == null) || (center == null))
            {
                Timber.e("calculateDistanceFromCenter for tokenawardanimation " +
                              " position is null!!!");
                pivot = new Point(DEFAULT_OFFSET, DEFAULT_OFFSET);
            } else
            {
                // Start offset is the absolute distance from the center, corrected by half the
                // coin's size. With center x 540 and a coin 100 wide at x 700: |700 - 540 + 50| =
                // 210, and since 700 >= 540 it becomes -210. A coin at x 200 gets |200 - 540 + 50|
                // = 290 and stays positive.
                int x3 = Math.abs(invasionPhaseTwoTitanicCoin.getOriginalPosition().x -
                        center.x +
                        invasionPhaseTwoTitanicCoin.getObjectWidth() / 2);
                int y3 = Math.abs(invasionPhaseTwoTitanicCoin.getOriginalPosition().y -
                        center.y +
                        invasionPhaseTwoTitanicCoin.getObjectHeight() / 2);
                pivot = new Point(x3, y3);
                
                if (invasionPhaseTwoTitanicCoin.getOriginalPosition().x >= center.x)
                    pivot.x *= -1;
                if (invasionPhaseTwoTitanicCoin.getOriginalPosition().y >= center.y)
                    pivot.y *= -1;
            }
            // Rotation and scaling turn around the coin's middle.
            invasionPhaseTwoTitanicCoin.setPivotX(invasionPhaseTwoTitanicCoin.getWidth() / 2);
            invasionPhaseTwoTitanicCoin.setPivotY(invasionPhaseTwoTitanicCoin.getHeight() / 2);
            
            // The coin moves from its offset to its laid-out spot while rotating from 0 to its
            // angle, fading in and scaling from its initial to its final scale.
            final PropertyValuesHolder tx =
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                            pivot.x,
                            0.0f
                    );
            final PropertyValuesHolder ty =
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                            pivot.y,
                            0.0f
                    );
            final PropertyValuesHolder rotation =
                    PropertyValuesHolder.ofFloat(View.ROTATION,
                            0.0f,
                            invasionPhaseTwoTitanicCoin.getCoinAngle()
                    );
            final PropertyValuesHolder fadeIn =
                    PropertyValuesHolder.ofFloat(View.ALPHA,
                            0.0f,
                            1.0f
                    );
            final PropertyValuesHolder scaleX =
                    PropertyValuesHolder.ofFloat(View.SCALE_X,
                            invasionPhaseTwoTitanicCoin.getInitScale(),
                            invasionPhaseTwoTitanicCoin.getFinalScale()
                    );
            final PropertyValuesHolder scaleY =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y,
                            invasionPhaseTwoTitanicCoin.getInitScale(),
                            invasionPhaseTwoTitanicCoin.getFinalScale()
                    );
            final Animator phaseTwoSingle =
                    ObjectAnimator.ofPropertyValuesHolder(invasionPhaseTwoTitanicCoin,
                            tx,
                            ty,
                            rotation,
                            fadeIn,
                            scaleX,
                            scaleY
                    );
            phaseTwoAnimators.add(phaseTwoSingle);
        }
        
        coinPhaseTwo.playTogether(phaseTwoAnimators);
        // The duration is 35 percent and the delay 65 percent of the phase, so the coins finish at
        // the phase's end: with 1800 ms, a 1170 ms delay, a 630 ms run, ending at 1800.
        coinPhaseTwo.setDuration((int) (phaseTwoTime * 0.35));
        coinPhaseTwo.setStartDelay((int) (phaseTwoTime * 0.65));
        coinPhaseTwo.setInterpolator(overshoot);
        animators.add(coinPhaseTwo);
        
        // Content scale keyframes: 0.1 at 10 percent, 1 at 45 percent, a peak of 1.5 at 65
        // percent, ending at 1.15.
        final PropertyValuesHolder pvhSX84 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0.1f, 0.1f),
                Keyframe.ofFloat(0.45f, 1),
                Keyframe.ofFloat(0.65f, 1.5f),
                Keyframe.ofFloat(1, 1.15f)
        );
        final PropertyValuesHolder pvhSY84 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0.1f, 0.1f),
                Keyframe.ofFloat(0.45f, 1),
                Keyframe.ofFloat(0.65f, 1.5f),
                Keyframe.ofFloat(1, 1.15f)
        );
        BaseWhiteBoxContent content            = getWhiteBoxContent();
        ObjectAnimator      scalingAnimation = ObjectAnimator.ofPropertyValuesHolder(content,
                pvhSX84,
                pvhSY84
        );
        scalingAnimation.setDuration(getAnimationTime() / 5);
        scalingAnimation.setStartDelay(0);
        animators.add(scalingAnimation);
        
        // The count-up lasts a fifth of the total; its second argument is a seventh of that, about
        // 257 ms for 9000.
        final AnimatorSet animatorSet =
                getWhiteBoxContent().createCountAnimation(getAnimationTime() / 5,
                        getAnimationTime() / 5 / 7
                );
        
        animators.add(animatorSet);
        final AnimatorSet bounceAnimation =
                getWhiteBoxContent().createPulseAnimation(getAnimationTime() / 5);
        animators.add(bounceAnimation);
        
        /* **************************************Start the flows ********************************** */
        delayHandler = new Handler();
        delayHandler.postDelayed(new TokenAwardRunnable(this, 0), 0);
        // Only these two start now; each animator started below waits out its own start delay.
        burstPhaseOne.start();
        starPhaseTwo.start();
    
        // Twinkles last a ninth of the total, with a quarter of it as the second argument (a third
        // for star 1): 1000, 250 and 333 ms for 9000.
        long    singleTwinkle = getAnimationTime() / 9;
        BaseStarkyBackGround baseStarkyBackGroundAnim2 = getBaseStarkyBackGround();
        long      fourth                 = singleTwinkle / 4;
        final Animator starTwinkle0 =
                baseStarkyBackGroundAnim2.animateStar(0,
                singleTwinkle,
                fourth
        );
        animators.add(starTwinkle0);
        final Animator starTwinkle1 = getBaseStarkyBackGround().animateStar(1,
                singleTwinkle,
                singleTwinkle / 3
        );
        animators.add(starTwinkle1);
        final Animator starTwinkle2 = getBaseStarkyBackGround().animateStar(2, singleTwinkle, fourth);
        animators.add(starTwinkle2);
        final Animator starTwinkle3 = getBaseStarkyBackGround().animateStar(3, singleTwinkle, fourth);
        animators.add(starTwinkle3);
        final Animator starTwinkle4 = getBaseStarkyBackGround().animateStar(4, singleTwinkle, fourth);
        animators.add(starTwinkle4);
        // starTwinkle5 is created, listed and started with the others.
        final Animator starTwinkle5 = getBaseStarkyBackGround().animateStar(5, singleTwinkle, fourth);
        animators.add(starTwinkle5);
        
        starTwinkle0.start();
        starTwinkle1.start();
        starTwinkle2.start();
        starTwinkle3.start();
        starTwinkle4.start();
        starTwinkle5.start();
        backgroundAlphaAnim.start();
        coinPhaseTwo.start();
        scalingAnimation.start();
        animatorSet.start();
        bounceAnimation.start();
    }
    
    /**
     * Must be set before startAnimation2 takes its low-memory branch.
     */
    public void setTokenAwardedToolBarHandler (
            TokenAwardedToolBarHandler toolBarHandler
    )
    {
        this.toolBarHandler = toolBarHandler;
    }
    /* **************************************  Helper classes & Interfaces  ******************** */
    
    public interface InitListener
    {
        /**
         * The animation is laid out and its views' positions are saved.
         */
        void onInitialized ();
    }
    
    public interface TokenAwardedToolBarHandler
    {
        /**
         * The toolbar counts the awarded tokens up, starting after startDelay, over duration.
         */
        void animateTokens (long startDelay, long duration);
    }
    
    /**
     * context, soundPlayer and initialized are inherited from AnimationBuilder. Every setter
     * returns this base builder type, so setters that exist only on a subclass must be called
     * before these in a chain, or need a cast.
     */
    public abstract static class TokenAwardedAnimationBuilder extends AnimationBuilder
    {
        public int             count;
        public String          text;
        public String          label;
        public InitListener    initListener;
        public ResourceHandler resourceHandler;
        public MyMemoryInfo    memoryInfo;
        
        public TokenAwardedAnimationBuilder context (Context context)
        {
            this.context = context;
            return this;
        }
        
        public TokenAwardedAnimationBuilder soundPlayer (SoundPlayer soundPlayer)
        {
            this.soundPlayer = soundPlayer;
            return this;
        }
        
        public TokenAwardedAnimationBuilder isInitialized (boolean initialized)
        {
            this.initialized = initialized;
            return this;
        }
        
        public TokenAwardedAnimationBuilder text (String text)
        {
            this.text = text;
            return this;
        }
        
        public TokenAwardedAnimationBuilder label (String label)
        {
            this.label = label;
            return this;
        }
        
        public TokenAwardedAnimationBuilder count (int count)
        {
            this.count = count;
            return this;
        }
        
        public TokenAwardedAnimationBuilder resourceHandler (ResourceHandler resourceHandler)
        {
            this.resourceHandler = resourceHandler;
            return this;
        }
        
        public TokenAwardedAnimationBuilder initListener (InitListener initListener)
        {
            this.initListener = initListener;
            return this;
        }
        
        public TokenAwardedAnimationBuilder memoryInfo (MyMemoryInfo memoryInfo)
        {
            this.memoryInfo = memoryInfo;
            return this;
        }
    }
}
