/*
 * Stand-in for AppNexus's AdView (not served by Maven Central): the base of the banner view. It
 * keeps the placement, the custom keywords and the user's age and gender that a request carries,
 * and the listener that hears the outcome of loadAd. A load with a placement puts the ad's page
 * (a local page naming the placement; nothing is fetched) into a WebView child and reports
 * onAdLoaded; a load without one reports onAdRequestFailed with INVALID_REQUEST. Both are posted
 * to the main thread, as the SDK answers.
 */
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AdView extends FrameLayout {
    public enum GENDER {
        UNKNOWN,
        MALE,
        FEMALE
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String[]> customKeywords = new ArrayList<>();
    private String placementID;
    private String age;
    private GENDER gender = GENDER.UNKNOWN;
    private AdListener adListener;
    private WebView adWebView;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPlacementID() {
        return placementID;
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public void addCustomKeywords(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        customKeywords.add(new String[]{key, value});
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public GENDER getGender() {
        return gender;
    }

    public void setGender(GENDER gender) {
        this.gender = gender;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Starts a load; false when the view was destroyed. */
    public boolean loadAd() {
        if (destroyed) {
            return false;
        }
        if (TextUtils.isEmpty(placementID)) {
            mainHandler.post(() -> {
                if (adListener != null) {
                    adListener.onAdRequestFailed(this, ResultCode.INVALID_REQUEST);
                }
            });
            return true;
        }
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (adWebView == null) {
                adWebView = new WebView(getContext());
                addView(adWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            StringBuilder page = new StringBuilder("<html><body><p>")
                    .append(Html.escapeHtml(placementID)).append("</p>");
            for (String[] keyword : customKeywords) {
                page.append("<meta name=\"").append(Html.escapeHtml(keyword[0]))
                        .append("\" content=\"").append(Html.escapeHtml(keyword[1])).append("\">");
            }
            page.append("</body></html>");
            adWebView.loadDataWithBaseURL(null, page.toString(), "text/html", "UTF-8", null);
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
        return true;
    }

    public void activityOnDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (adWebView != null) {
            removeView(adWebView);
            adWebView.destroy();
            adWebView = null;
        }
    }
}
