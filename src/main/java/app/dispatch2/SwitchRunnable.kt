/*
 * Runs one deferred callback, chosen by an integer case number, against one of many unrelated UI,
 * game and ad objects. The receiver is held as Any and cast inside run to the type its case
 * expects, so a wrong pairing of target and case fails with a ClassCastException only when the
 * task runs, not when it is built. The cases share no state with one another; each reads and
 * writes fields on its own receiver only. Any case number outside 0 to 24 falls to the last
 * branch, which handles an ad timeout.
 */
package app.dispatch2

import app.chest.listeners.ChestBarRunnable
import app.dialog.listeners.DialogDismissListener
import app.ui.treasure.ArrowPaddingTask
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import pch.apps.libraries.slotcommons.component.FlipView
import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.libraries.slotcommons.home.hero.HeroView
import pch.apps.libraries.ui.utils.AnimateUtils
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.BlankLaunchingActivity
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.RevealCalvaRaAnimation
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusAnimation
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.SlotsWinAnimationDialog
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.BalloonBurstTokenAwardAnimation
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchsweeps.ui.authentication.ValidateEmailDialog
import pch.apps.pchsweeps.ui.dev_tools.SlotsWinActivity
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchsweeps.ui.game.InstantWinGameFragment
import pch.apps.pchsweeps.ui.game.ScratchGameFragment
import pch.apps.pchsweeps.ui.slot_machines.SlotMachinesActivity
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestBottomBarView
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarsWrapper
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewActivity
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelperImpl
import timber.log.Timber

/**
 * Runnable that performs one of several posted UI and ad callbacks on [target],
 * selected by [caseId].
 */
class SwitchRunnable(val target: Any, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            // Cases 0 to 2 pass the receiver to static helpers on its own ad classes; nothing else
            // is checked here.
            0 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            1 -> LoadOperationState.a(target as LoadOperationState)
            2 -> ShowOperationState.c(target as ShowOperationState)
            3 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            4 -> {
                val v = target as FlipView
                // When the view is disabled, this case does nothing: there is no toggle, no
                // animation and no rebinding.
                if (v.enabled) {
                    // The side flag is toggled first. After this line, true means the top view
                    // flips out and the bottom view flips in, as the prepareFlip calls below show.
                    v.nextFlipIsBottom = !v.nextFlipIsBottom
                    if (!v.nextFlipIsBottom) {
                        // Both animators are force-unwrapped here; they must be set while
                        // animation is enabled or this throws before anything starts.
                        AnimateUtils.prepareFlip(v.bottomView, v.flipOutAnimator!!, v.topView, v.flipInAnimator!!)
                    } else {
                        AnimateUtils.prepareFlip(v.topView, v.flipOutAnimator!!, v.bottomView, v.flipInAnimator!!)
                    }
                    // These ?. calls are reached only after the force-unwraps above succeeded, so
                    // both animators are non-null. They start before the incoming view is rebound
                    // below.
                    v.flipOutAnimator?.start()
                    v.flipInAnimator?.start()
                    // Advance the hidden side to the item after the visible one, wrapping to the start
                    if (v.nextFlipIsBottom) {
                        // With three items and currentIndex 2, nextIndex becomes 0; with
                        // currentIndex 0, it becomes 1. An empty data list makes the lookup below
                        // throw, so data must hold at least one item.
                        v.nextIndex = if (v.currentIndex + 1 == v.data.size) 0 else v.currentIndex + 1
                        // The index handed to bind is -1 when hasMultipleItems is false, while the
                        // list lookup still uses the real index.
                        val nextIndex = if (v.hasMultipleItems) v.nextIndex else -1
                        val view = v.bottomView
                        val data = v.data[v.nextIndex]
                        // A view that is not an InnerView still animates but is never rebound.
                        if (view is FlipView.InnerView) {
                            view.bind(data, nextIndex)
                        }
                    } else {
                        // This branch advances from nextIndex rather than currentIndex, so the two
                        // indices leapfrog each other. For example, with three items, nextIndex 0
                        // gives currentIndex 1.
                        v.currentIndex = if (v.nextIndex + 1 == v.data.size) 0 else v.nextIndex + 1
                        val currentIndex = if (v.hasMultipleItems) v.currentIndex else -1
                        val view = v.topView
                        val data = v.data[v.currentIndex]
                        if (view is FlipView.InnerView) {
                            view.bind(data, currentIndex)
                        }
                    }
                }
            }
            5 -> (target as TokenEarnedAnimationListener).onTokenAnimationEnd()
            6 -> {
                val v = target as HeroView
                // Moves the pager one page forward from its current item, with a smooth scroll.
                v.binding.pager.setCurrentItem(v.binding.pager.currentItem + 1, true)
            }
            7 -> {
                val v = target as BlankLaunchingActivity
                v.finish()
            }
            8 -> {
                val v = target as RevealCalvaRaAnimation
                val binding = v.binding
                // If the sprite is not loaded yet, the exception is logged under the sprite's name
                // and the fireworks are skipped.
                try {
                    binding.fireworksSprite.start()
                } catch (e: SpriteNotLoadedException) {
                    Timber.tag(binding.fireworksSprite.getSpriteName()).e(e.message)
                }
            }
            9 -> {
                val v = target as CalvaRaBonusAnimation
                Timber.d("enabling all the btns ")
                // Only the animating flag is cleared here; no view is touched in this case.
                v.animating = false
            }
            10 -> (target as BalloonBurstTokenAwardAnimation).startAnimation2()
            11 -> {
                val v = target as MiniRegPlusFormView
                // The footer message is set only on the first of the two steps; otherwise the
                // current text is left as it is.
                if (v.firstStepOfTwo) {
                    v.binding.footerText.setText(v.context.resources.getString(R.string.mini_registration_msg))
                }
            }
            12 -> {
                val v = target as MiniRegPlusUpgradeFormView
                if (v.firstStepOfTwo) {
                    v.binding.messageText.setText(v.context.resources.getString(R.string.mini_registration_msg))
                }
            }
            13 -> {
                val v = target as ValidateEmailDialog
                val binding = v.binding

                // The dialog type and the address already sent are passed together, before any
                // pending email is applied.
                binding.emailView.showDialog(v.dialogType, v.sentEmail)

                // pendingEmail is applied after showDialog, so it is not replaced by the content
                // that showDialog sets.
                if (v.pendingEmail != null) {
                    // pendingEmail is read twice, so the !! relies on it not being cleared between
                    // the check and this line.
                    binding.emailView.setEmail(v.pendingEmail!!)
                }
            }
            14 -> (target as SoundPlayer).playSound(R.raw.fdr_hybrid_coin_drop)
            15 -> {
                val v = target as SlotsWinActivity
                val listener = DialogDismissListener(v, 3)
                val dialog = SlotsWinAnimationDialog(v, listener, v.soundPlayer, v.type)
                v.winAnimationDialog = dialog
                // The new dialog is stored on the activity and registered as a lifecycle view
                // before showDialog is called on it.
                v.addLifeCycleView(dialog)
                v.winAnimationDialog?.showDialog()
            }
            16 -> {
                val v = target as VipStatusFragment
                // modalListener must be non-null or this throws. The listener is told that the
                // modal is no longer expanded.
                v.modalListener!!.onExpandedChanged(false)
            }
            17 -> {
                val v = target as InstantWinGameFragment
                // The prize type is matched by its enum name. A null gameData or prizeType falls
                // into the cash branch, where dollarValue must be non-null.
                if (v.gameData?.prizeType?.name == "TOKEN") {
                    // Token prizes need allTimeTokens to be non-null. The page's stopSound script
                    // runs after the reward animation has been started.
                    v.showRewardAnimation(v.gameData!!.prizeValue, v.multiplier, v.allTimeTokens!!)
                    v.webView.loadUrl("javascript:stopSound()")
                } else {
                    v.gamePresenter.claimCashPrize(v.gameData?.dollarValue!!)
                }
            }
            18 -> {
                val v = target as ScratchGameFragment
                // Unlike the instant win game, a non-token prize here takes the no-prize path
                // instead of claiming cash.
                if (v.gameData?.prizeType?.name == "TOKEN") {
                    v.showRewardAnimation(v.gameData!!.prizeValue, v.multiplierData, v.allTimeTokens!!)
                } else {
                    v.mPresenter.showNoPrize()
                }
            }
            19 -> {
                val v = target as SlotMachinesActivity
                v.finish()
            }
            // Hands the fragment to a static completion helper on its own class.
            20 -> TilesSubscreenFragment.expandWallComplete(target as TilesSubscreenFragment)
            21 -> {
                val v = target as OpenChestBottomBarView
                // The bar is placed its own width along the x axis, and that width is kept as
                // baseXpos for later offsets.
                v.setX(v.width.toFloat())
                v.baseXpos = v.width.toFloat()
                // Branches on the enum position of viewType. Any other ordinal gets only the
                // position and baseXpos set above.
                when (v.viewType.ordinal) {
                    0 -> {
                        val imageView = v.binding.imageView
                        imageView.setRotation(v.rotationAngle)
                        imageView.setImageResource(R.drawable.ic_chevron_yellow)
                        // The padding and bar-text tasks are posted to the view's queue rather
                        // than run inline, so they execute after this case returns.
                        imageView.post(ArrowPaddingTask(imageView, 1))
                        v.binding.textView.setText(v.context.resources.getString(R.string.treasure_swipe_left))
                    }
                    1 -> {
                        v.binding.imageView.setImageResource(R.drawable.ic_gift_box)
                        val textView = v.binding.textView
                        textView.setText(textView.context.resources.getString(R.string.treasure_available_rewards))
                        textView.post(ChestBarRunnable(textView, 1))
                    }
                    2 -> {
                        val imageView = v.binding.imageView
                        imageView.setImageResource(R.drawable.ic_fire)
                        imageView.setRotationX(27.0f)
                        val textView = v.binding.textView
                        textView.setText(textView.context.resources.getString(R.string.treasure_trail))
                        textView.post(ChestBarRunnable(textView, 2))
                    }
                    3 -> {
                        v.binding.imageView.setImageResource(R.drawable.ic_chest_open)
                        val textView = v.binding.textView
                        textView.setText(textView.context.resources.getString(R.string.treasure_open_stub))
                        textView.post(ChestBarRunnable(textView, 3))
                    }
                    4 -> {
                        v.binding.imageView.setImageResource(R.drawable.ic_multiplier)
                        val textView = v.binding.textView
                        textView.setText(textView.context.resources.getString(R.string.treasure_multiplier_stub))
                        // The multiplier bar posts 0, while the bars for ordinals 1 to 3 post 1 to
                        // 3, so the second argument does not simply follow the ordinal.
                        textView.post(ChestBarRunnable(textView, 0))
                    }
                }
            }
            22 -> {
                val v = target as PrizeBarsWrapper
                // Captures bar4's x position at run time as the reference start position.
                v.startX = v.binding.bar4.getX()
            }
            23 -> {
                val v = target as TreasureChestSplashView
                // Without a presenter, the init request is kept in pendingAppInit instead of being
                // dropped.
                if (v.presenter != null) {
                    v.startAppInitialization()
                } else {
                    v.pendingAppInit = true
                }
            }
            24 -> {
                val v = target as AppNexusBannerViewActivity
                Timber.d("Ad timed out")
                // setResult comes before finish, so the caller receives code 811 along with the
                // intent from createResultIntent.
                v.setResult(811, v.createResultIntent())
                v.finish()
            }
            else -> {
                // Every caseId not matched above, negative ones included, reaches this branch,
                // which requires the ad helper as its target.
                val v = target as AdAppLovinMAXInterstitialHelperImpl
                Timber.tag(AdAppLovinMAXInterstitialHelperImpl.TAG).d("AppLovinMAX: Ad timed out")
                // An ad that is loaded but not ready is treated like a missing one and reported as
                // a load failure with a fixed message.
                if (v.interstitialAd != null && v.interstitialAd!!.isReady) {
                    v.showAd()
                } else {
                    v.notifyLoadFailed("Ad Timed Out")
                }
            }
        }
    }
}
