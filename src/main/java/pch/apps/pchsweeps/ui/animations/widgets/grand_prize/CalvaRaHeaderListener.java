/*
 * Handles taps on the pop-up header's three links. Each handler opens its URL with an ACTION_VIEW
 * intent, then reports which link was used to the animation's presenter. A null or empty URL makes
 * its handler do nothing, and nothing is reported.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.safedk.android.utils.Logger;

import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService;
import pch.apps.pchsweeps.ui.HeaderView;

/**
 * Opens the header links in a viewer; Details opens the facts.
 */
class CalvaRaHeaderListener implements HeaderView.CalvaRaListener {
    public final String factsUrl;
    public final String privacyUrl;
    public final String rulesUrl;
    public final CalvaRaAnimation animation;

    public CalvaRaHeaderListener(CalvaRaAnimation animation, String factsUrl, String privacyUrl, String rulesUrl) {
        this.animation = animation;
        this.factsUrl = factsUrl;
        this.privacyUrl = privacyUrl;
        this.rulesUrl = rulesUrl;
    }

    @Override
    public final void onCalvaRaRules() {
        if (!TextUtils.isEmpty(rulesUrl)) {
            Intent rulesIntent = new Intent("android.intent.action.VIEW", Uri.parse(rulesUrl));
            startViewIntent(animation.getContext(), rulesIntent);
            // Reported only after startActivity returns, so a launch that throws is not logged.
            animation.presenter.onHeaderLinkClicked(NavigationLogService.HeaderLinkOption.OFFICIAL_RULES);
        }
    }

    @Override
    public final void onCalvaRaDetails() {
        if (!TextUtils.isEmpty(factsUrl)) {
            Intent factsIntent = new Intent("android.intent.action.VIEW", Uri.parse(factsUrl));
            startViewIntent(animation.getContext(), factsIntent);
            animation.presenter.onHeaderLinkClicked(NavigationLogService.HeaderLinkOption.GRAND_PRIZE_FACTS);
        }
    }

    @Override
    public final void onCalvaRaPrivacy() {
        if (!TextUtils.isEmpty(privacyUrl)) {
            Intent rulesIntent = new Intent("android.intent.action.VIEW", Uri.parse(privacyUrl));
            startViewIntent(animation.getContext(), rulesIntent);
            animation.presenter.onHeaderLinkClicked(NavigationLogService.HeaderLinkOption.PRIVACY_POLICY);
        }
    }

    /**
     * Writes a fixed debug log line, then starts the intent from the given context; a null intent
     * returns right after the log.
     */
    public static void startViewIntent(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
