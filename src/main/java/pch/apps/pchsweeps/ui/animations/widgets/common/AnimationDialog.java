/*
 * Shows an Animation view in a full-screen dialog that cannot be cancelled. The dialog is built on
 * the first showDialog call. It starts the animation once shown, once the sounds are ready, and
 * dismisses itself when the animation finishes. The activity is held weakly. Lifecycle calls are
 * forwarded to the animation, and stopping also dismisses the dialog.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import pch.apps.libraries.ui.base.LifeCycleView;

import timber.log.Timber;

public abstract class AnimationDialog implements LifeCycleView {
    /**
     * Weak, so the dialog does not keep the activity alive; get() may return null at any point.
     */
    public final WeakReference<Activity> activityRef;
    public AlertDialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * onStop does nothing while this is true.
     */
    public boolean stopped = false;

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    public void onDestroy() {
    }

    public abstract Animation getAnimation();

    public abstract void onDialogDismissed();

    public AnimationDialog(Activity activity, DialogInterface.OnDismissListener dismissListener2) {
        this.activityRef = new WeakReference<>(activity);
        this.dismissListener = dismissListener2;
    }

    public final Activity getActivity() {
        return this.activityRef.get();
    }

    public final void showDialog() {
        // getAnimation is called several times below, so it must return the same view each time
        // for the listener and the start call to reach the one on screen.
        if (this.dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activityRef.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            // Not cancellable, so the back key cannot close the dialog during the animation.
            builder.setView(getAnimation()).setCancelable(false);
            this.dialog = builder.create();
            // Requested before the dialog is shown.
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getAnimation().addAnimationListener(new AnimationFinishListener() {
                @Override // pch.apps.pchsweeps.ui.animations.widgets.common.AnimationFinishListener
                public void onAnimationFinished() {
                    // Passes false, so the caller's dismiss listener is left attached.
                    AnimationDialog.this.dismissDialog(false);
                    Timber.d("Animation finished!");
                }
            });
            this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public void onShow(DialogInterface dialog) {
                    Timber.d("Starting Animation!");
                    AnimationDialog.this.getAnimation().startWhenSoundsReady();
                    // Cleared after the first show, so showing the dialog again does not restart
                    // the animation.
                    AnimationDialog.this.dialog.setOnShowListener(null);
                }
            });
            DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
            if (onDismissListener != null) {
                this.dialog.setOnDismissListener(onDismissListener);
            }
        }
        // Shows only for a live, non-finishing activity and only when the dialog is not already on
        // screen.
        if (this.activityRef.get() != null && !this.activityRef.get().isFinishing() && !this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public final void dismissDialog(boolean animationFinished) {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                // Skipped when the activity is gone; the listener clean-up below
                // still runs.
                if (this.activityRef.get() != null) {
                    this.dialog.dismiss();
                    onDialogDismissed();
                }
                if (animationFinished) {
                    this.dialog.setOnDismissListener(null);
                    this.dismissListener = null;
                }
            } else {
                // When the dialog is not showing, the dismiss listener is detached without
                // dismissing.
                AlertDialog alertDialog = this.dialog;
                if (alertDialog != null) {
                    alertDialog.setOnDismissListener(null);
                }
                this.dismissListener = null;
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers never see an exception.
            Timber.e("There was an error while dismissing the dialog.");
        }
    }

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    public final void onStart() {
    }

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    public final void onPause() {
        Animation animation = getAnimation();
        if (animation != null) {
            animation.onPause();
        }
    }

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    public final void onResume() {
        Animation animation = getAnimation();
        if (animation != null) {
            animation.onResume();
        }
    }

    @CallSuper
    @Override // pch.apps.libraries.ui.base.LifeCycleView
    public final void onStop() {
        if (!this.stopped) {
            Animation animation = getAnimation();
            if (animation != null) {
                // Stops the animation's sounds and resets it before closing the dialog.
                animation.onStop();
            }
            dismissDialog(false);
        }
    }
}
