package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds five Lottie sparkle views under one root. Each sparkle is its own field, so code that
 * plays them addresses them one by one.
 */
public final class SparklesAnimationViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LottieAnimationView sparkle1;

    @NonNull
    public final LottieAnimationView sparkle2;

    @NonNull
    public final LottieAnimationView sparkle3;

    @NonNull
    public final LottieAnimationView sparkle4;

    @NonNull
    public final LottieAnimationView sparkle5;

    /**
     * Only stores the five views; it neither starts nor configures any animation.
     */
    public SparklesAnimationViewBinding(@NonNull View rootView,
            @NonNull LottieAnimationView sparkle1, @NonNull LottieAnimationView sparkle2,
            @NonNull LottieAnimationView sparkle3, @NonNull LottieAnimationView sparkle4,
            @NonNull LottieAnimationView sparkle5) {
        this.rootView = rootView;
        this.sparkle1 = sparkle1;
        this.sparkle2 = sparkle2;
        this.sparkle3 = sparkle3;
        this.sparkle4 = sparkle4;
        this.sparkle5 = sparkle5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
