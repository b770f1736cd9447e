/*
 * Stacks three splash-wave images and fades them in turn. The constructor inflates the layout into
 * this frame and reads burst_style and image_style. It then hides or shows the second wave and
 * picks upright or rotated images. The two setup methods only add fade animators to a set the
 * caller owns; the caller sets its duration and starts it.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.BurstBinding;

public class BurstView
        extends FrameLayout {

    public final BurstBinding binding;
    public int burstStyle = 0;
    public int imageStyle = 0;

    public BurstView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(getContext()).inflate(R.layout.burst, this);

        binding = BurstBinding.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.BurstView, 0, 0
            );
            try {
                burstStyle = a.getInt(R.styleable.BurstView_burst_style, 0);
                imageStyle = a.getInt(R.styleable.BurstView_image_style, 0);
            } finally {
                a.recycle();
            }
        }

        // Style 1 hides the second wave; any other value shows it.
        if (burstStyle == 1) {
            binding.secondBurst.setVisibility(INVISIBLE);
        } else {
            binding.secondBurst.setVisibility(VISIBLE);
        }

        // Image style 0 uses the drawables as they are; any other value loads copies turned by 90
        // degrees.
        if (imageStyle == 0) {
            binding.firstBurst.setImageResource(R.drawable.splash_wave_first);
            binding.secondBurst.setImageResource(R.drawable.splash_wave_second);
            binding.thirdBurst.setImageResource(R.drawable.splash_wave_third);
        } else {
            binding.firstBurst.setImageDrawable(loadRotatedDrawable(R.drawable.splash_wave_first));
            binding.secondBurst.setImageDrawable(loadRotatedDrawable(R.drawable.splash_wave_second));
            binding.thirdBurst.setImageDrawable(loadRotatedDrawable(R.drawable.splash_wave_third));
        }
    }

    @NonNull
    public final BitmapDrawable loadRotatedDrawable(final int resId) {
        // Decodes the full bitmap; rotating swaps width and height, so a 200×100 image becomes
        // 100×200.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId);
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Matrix mat = new Matrix();
        mat.postRotate(90f);

        Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, w, h, mat, true);
        // The rotated result is a new bitmap, so the decoded source is no longer needed.
        bmp.recycle();
        return new BitmapDrawable(this.getResources(), rotated);
    }

    public void setupNormalAnimation(final AnimatorSet animatorSet) {
        // Five values split the duration into quarters: the first wave fades out between 25% and
        // 50%, the second is opaque from 25% to 50%, the third from 50% to 75%, and all are clear
        // at the end.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.firstBurst, ALPHA, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f),
                ObjectAnimator.ofFloat(binding.secondBurst, ALPHA, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f),
                ObjectAnimator.ofFloat(binding.thirdBurst, ALPHA, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f)
        );
    }

    public void setupSimpleAnimation(final AnimatorSet animatorSet) {
        // Nine values make eight steps: the first wave peaks at 3/8 and is gone by 6/8, and the
        // third reaches 0.7 at 5/8. The second wave is not animated here, so with style 1 it stays
        // hidden.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.firstBurst, ALPHA, 0.0f, 0.3f, 0.7f, 1.0f, 0.7f, 0.3f, 0.0f, 0.0f, 0.0f),
                ObjectAnimator.ofFloat(binding.thirdBurst, ALPHA, 0.0f, 0.0f, 0.0f, 0.0f, 0.3f, 0.7f, 0.5f, 0.3f, 0.0f)
        );
    }
}
