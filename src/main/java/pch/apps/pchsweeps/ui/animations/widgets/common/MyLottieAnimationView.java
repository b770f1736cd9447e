/*
 * Sets up a Lottie animation from a name, an asset type and an optional colour scheme, and
 * supplies its images. setupAnimation derives a raw JSON resource name and an asset folder from
 * the type, then sets the animation. It also renders text bitmaps from the ImageInfo list and
 * installs an image delegate that serves caller bitmaps first, then those text bitmaps, then files
 * from the folder. playAnimation shows the view before playing. releaseResources hides the view,
 * detaches its listeners and the delegate, and recycles the text bitmaps this view created.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import app.text.StringFormatter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import pch.apps.pchsweeps.R;
import timber.log.Timber;

public class MyLottieAnimationView extends LottieAnimationView {

    /**
     * Lowercased name, used as the image subfolder.
     */
    public String animationName;

    /**
     * The lowercased name, plus "_" and the colour scheme when one is given; forms the tail of the
     * raw resource name.
     */
    public String resourceBaseName;
    public int assetType;
    /**
     * Text bitmaps built here, keyed by image name; this view owns them and recycles them on
     * release.
     */
    public HashMap imageBitmaps;

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private String getLottieAssetsPath() {
        String imageAssetPath = "";
        // A negative type or a null name gives an empty path; types outside the switch get no
        // prefix, so the path is just the name.
        if (assetType > -1 && animationName != null) {
            switch (assetType) {
                case 4:
                    imageAssetPath += "lottie/app_wall_v2/";
                    break;
                case 2:
                    imageAssetPath += "lottie/mission_expansion/";
                    break;
                case 3:
                    imageAssetPath += "lottie/treasure_chest/";
                    break;
                case 5:
                    imageAssetPath += "lottie/treasure_chest_unlock/";
                    break;
            }
            // For type 3 and name "open", the folder is "lottie/treasure_chest/open".
            imageAssetPath += animationName;
        }
        return imageAssetPath;
    }

    private int getLottieJsonAnimationResource() {
        String lottieAnimResourceName = "";
        if (assetType > -1 && resourceBaseName != null) {
            switch (assetType) {
                case 4:
                    lottieAnimResourceName += "lottie_app_wall_v2_";
                    break;
                case 2:
                    lottieAnimResourceName += "lottie_mission_expansion_";
                    break;
                case 3:
                    lottieAnimResourceName += "lottie_treasure_chest_";
                    break;
                case 5:
                    lottieAnimResourceName += "lottie_treasure_chest_unlock_";
                    break;
            }
            lottieAnimResourceName += resourceBaseName;
        }
        // For type 3 and base "open_gold", this looks up the raw resource
        // "lottie_treasure_chest_open_gold"; getIdentifier returns 0 when no such resource exists.
        return getResources().getIdentifier(lottieAnimResourceName, "raw", getContext().getPackageName());
    }

    public FontAssetDelegate getFontDelegate() {
         return new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                // Only the Roboto family is mapped, to an asset path held in a string resource;
                // any other family throws.
                if(fontFamily.equals("Roboto")) {
                    return Typeface.createFromAsset(MyLottieAnimationView.this.getContext().getAssets(), MyLottieAnimationView.this.getContext().getResources().getString(R.string.roboto_mono_regular));
                } else {
                    throw new RuntimeException("UnSupported Font, please add condition for the new font to this method...");
                }
            }
        };
    }

    @Override
    public final void playAnimation() {
        // Makes the view visible first, because releaseResources leaves it GONE.
        super.setVisibility(View.VISIBLE);
        super.playAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(false) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setupAnimation(final int assetType,
                                final String animationName,
                                final String colorScheme,
                                final @Nullable ArrayList<ImageInfo> imageInfoList,
                                final @NonNull HashMap bitmapHashMap) {
        // animationName must be non-null, since it is lowercased before any other use.
        String lowercaseAnimationName = animationName.toLowerCase();
        
        this.assetType = assetType;
        this.animationName = lowercaseAnimationName;

        StringBuilder baseName = StringFormatter.newBuilderWith(lowercaseAnimationName);

        // The colour scheme is appended only when non-empty: "open" with "gold" gives "open_gold".
        if (!TextUtils.isEmpty(colorScheme)) {
            baseName.append("_");
            baseName.append(colorScheme);
        }

        if (!TextUtils.isEmpty(null)) {
            baseName.append("_null");
        }

        this.resourceBaseName = baseName.toString();

        // Apply json animation file
        setAnimation(getLottieJsonAnimationResource());

        String assetsPath = getLottieAssetsPath();

        HashMap bitmapHashMap1 = new HashMap<>();

        // A failing ImageInfo ends the loop; bitmaps built before it are kept and the error is
        // only logged.
        try {
            if (imageInfoList != null) {
                for (ImageInfo imageInfo : imageInfoList) {
                    String key = imageInfo.getImageName();
                    bitmapHashMap1.put(key, createTextBitmap(imageInfo));
                }
            }

        } catch (Exception e) {
            Timber.e(e.getMessage());
        }

        this.imageBitmaps = bitmapHashMap1;

        // The delegate receives the caller's bitmap map and the text bitmaps built above.
        setImageAssetDelegate(asset -> {
            // A bitmap handed in under the image's file name wins, then a text bitmap; otherwise
            // the file is read from the animation's image folder.
            Bitmap given = (Bitmap) bitmapHashMap.get(asset.getFileName());
            if (given == null) {
                given = (Bitmap) bitmapHashMap1.get(asset.getFileName());
            }
            return given != null ? given : loadAssetBitmap(assetsPath, asset.getFileName());
        });
    }

    public void setDrawerHandler(@Nullable MyLottieAnimationView.DrawerHandler handler) {
    }

    public final Bitmap createTextBitmap(@NonNull ImageInfo imageInfo) {
        Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), imageInfo.getFontPath());

        Paint p = new Paint();
        // Size and pixel format come from ImageInfo; the paint's SRC mode writes the text pixels
        // without blending them into the bitmap.
        Bitmap bitmapText = Bitmap.createBitmap(imageInfo.getImageWidth(), imageInfo.getImageHeight(), imageInfo.getBitmapConfig());

        Canvas canvas = new Canvas(bitmapText);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        p.setTextSize(imageInfo.getTextSize());
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(typeface);
        p.setAntiAlias(true);

        p.setColor(ContextCompat.getColor(this.getContext(), imageInfo.getResourceIdTextColor()));

        int textLineXPosition = canvas.getWidth() / 2;
        List<String> textList = imageInfo.getText();
        int length = textList.size();

        for (int i = 0; i < length; i++) {
            // The factor stays 1 for a single line; the ImageInfo factor only spaces multi-line
            // text.
            float defaultTextLineMarginFactor = 1 ;
            if (length > 1) {
                defaultTextLineMarginFactor = imageInfo.getLineMarginFactor();
            }

            // Lines are drawn last entry first, each at a baseline measured from the canvas
            // middle, so the final entry ends up lowest.
            int textLineIndex = textList.size() - i - 1;
            float descent = p.descent();
            float ascent = p.ascent();
            // ascent is negative, so halfLineHeight is usually negative; the product is truncated
            // to int before halving. With ascent -30, descent 8 and factor 1.5, it is (int)(-33) /
            // 2 = -16.
            int halfLineHeight = (int) ((descent + ascent) * defaultTextLineMarginFactor) / 2;
            // With two lines and halfLineHeight -16, i = 0 draws the second entry at height/2 + 32
            // and i = 1 draws the first at height/2. A single line with factor 1 and the same
            // metrics gets halfLineHeight -11 and sits at height/2 + 11.
            int textLineYPosition = canvas.getHeight() / 2 - (length - (i * 2)) * halfLineHeight;

            canvas.drawText(textList.get(textLineIndex), textLineXPosition, textLineYPosition, p);
        }

        float rotationAngle = imageInfo.getRotationAngle();

        // A non-zero angle returns a rotated copy sized to the turned bounds; only unrotated
        // bitmaps reach the size log.
        if (rotationAngle != 0) {
            Matrix matrix = new Matrix();

            matrix.postRotate(rotationAngle);

            return Bitmap.createBitmap(bitmapText, 0, 0, bitmapText.getWidth(),
                    bitmapText.getHeight(), matrix, true);
        }

        Timber.d("createTextImage bitmap size(bytes): %s", bitmapText.getByteCount());

         return bitmapText;
    }

    @Nullable
    public final Bitmap loadAssetBitmap(String fileBaseName, String fileFullName) {
        // The path is the folder, "/" and the file name Lottie asks for, for example
        // "lottie/treasure_chest/open/img_0.png".
        String filePath = fileBaseName.concat("/").concat(fileFullName);

        AssetManager assets = this.getContext().getAssets();
        try (InputStream inputStream = assets.open(filePath)) {
            // Returns null when the asset cannot be opened.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    public final void setupWithoutSuffix(final int assetType, final String animationName, final @Nullable ArrayList<ImageInfo> imageInfoList) {
        // An empty map means that only text bitmaps and asset files supply images.
        setupAnimation(assetType, animationName, null, imageInfoList, new HashMap());
    }

    public final void releaseResources() {
        this.setVisibility(View.GONE);
        removeAllAnimatorListeners();
        clearAnimation();
        setImageAssetDelegate(null);

        // Only bitmaps this view created are recycled; those passed in through bitmapHashMap stay
        // with the caller. Setting the field to null makes a second call skip this block.
        if (imageBitmaps != null) {
            for (String imageName: (Set<String>) imageBitmaps.keySet()) {
                Bitmap imageBitmap = (Bitmap) imageBitmaps.get(imageName);
                imageBitmap.recycle();
            }
            imageBitmaps.clear();
            imageBitmaps = null;
        }
    }

    public interface DrawerHandler {
    }
}
