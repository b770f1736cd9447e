/*
 * A text view that loads its typeface from a font file in the app's assets, named by the
 * typeface_name XML attribute. The constructor reads that attribute and hands it to
 * setTypeface(String), which builds the asset path and applies the font. A null or empty name
 * leaves the view's existing typeface untouched.
 */
package pch.apps.libraries.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import pch.apps.libraries.ui.R;

public class TypefacedTextView extends AppCompatTextView {
    public TypefacedTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TypefacedTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, 0);
        String typeface = null;
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.UITypefacedTextView, 0, 0);
            try {
                typeface = typedArray.getString(R.styleable.UITypefacedTextView_typeface_name);
            } finally {
                // The recycle call sits in finally so the TypedArray is returned on every path
                // once the name has been read.
                typedArray.recycle();
            }
        }
        setTypeface(typeface);
    }

    public void setTypeface(String typefaceName) {
        if (!TextUtils.isEmpty(typefaceName)) {
            // Bare font names are resolved to "fonts/<name>.ttf" in the assets
            if (!(typefaceName.contains("fonts/") && typefaceName.contains("fonts/"))) {
                // For example "roboto" becomes "fonts/roboto.ttf", while a name that already holds
                // "fonts/" is used as given.
                typefaceName = ("fonts/" + typefaceName) + ".ttf";
            }
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), typefaceName));
        }
    }
}
