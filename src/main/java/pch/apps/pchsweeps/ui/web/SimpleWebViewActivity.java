/*
 * Shows the URL from the launching intent in a full-screen WebView and turns navigations to
 * non-web schemes into an activity result for the caller. onCreate reads the url, game id and
 * store-redirect extras into fields, configures the WebView and installs a client. That client
 * lets http and https links load, maps uniwebview and market links to a SpectrumPathRes code plus
 * extras, and hands any other scheme to an external app. Every finished page triggers a MoEngage
 * in-app message check. Back first walks the WebView history, and finish() detaches and destroys
 * the WebView before the activity goes away.
 */
package pch.apps.pchsweeps.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.moengage.inapp.MoEInAppHelper;

import pch.apps.pchsweeps.databinding.ActivitySimpleWebViewBinding;
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus;

import timber.log.Timber;

/**
 * Full-screen WebView that loads the URL passed in the intent and reports navigations to
 * custom schemes back to the caller as the activity result.
 */
public class SimpleWebViewActivity extends Activity {

    // ==========================================
    // CONSTANTS
    // ==========================================

    public static final String KEY_URL = "url";

    public static final String KEY_ID = "id";
    /**
     * Used both as the incoming extra key and as the key that returns the same value in the result
     * for market links.
     */
    public static final String STORE_REDIRECT = "storeRedirectCp";

    /**
     * Result extra key whose int value is one of the USER_ constants below, telling the caller
     * which path the page chose.
     */
    public static final String SPECTRUM_PATH_RES = "SpectrumPathRes";

    /**
     * Values for SPECTRUM_PATH_RES: close gives 0, home gives 1, continue gives 2, and a market
     * link gives 3.
     */
    private static final int USER_CAN_EDIT_ENTRY = 0;
    private static final int USER_OPEN_PCH_HOME = 1;
    private static final int USER_CONTINUE_ENTERING = 2;
    private static final int USER_OPEN_STORE = 3;


    // ==========================================
    // VARIABLES
    // ==========================================

    /**
     * UI Binding; views of the layout
     */
    public ActivitySimpleWebViewBinding binding;

    // ==========================================
    // VARIABLES
    // ==========================================

    public String url;
    public String gameId;
    public String storeRedirect;

    /**
     * Reference to this activity for use inside the anonymous WebViewClient, where this refers to
     * the client instead.
     */
    public SimpleWebViewActivity hostActivity;

    // ==========================================
    // FUNCTIONALITY
    // ==========================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // A recreated instance (non-null saved state) is asked to finish at once instead of
        // restoring the page; finish() then runs before the binding exists.
        if (savedInstanceState != null) {
            finish();
        }
        super.onCreate(savedInstanceState);

        binding = ActivitySimpleWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        hostActivity = this;

        // Each extra is copied only if present, so a missing one leaves its field null.
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_URL))
            url = intent.getStringExtra(KEY_URL);
        if(intent.hasExtra(KEY_ID))
            gameId = intent.getStringExtra(KEY_ID);
        if(intent.hasExtra(STORE_REDIRECT))
            storeRedirect = intent.getStringExtra(STORE_REDIRECT);

        // Setup the Web View
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.webView.setPadding(0, 0, 0, 0);

        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

        // An https page may not load any http subresources.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        binding.webView.setWebViewClient(new WebViewClient() {

            // Asks the MoEngage in-app helper to show any pending in-app message over this
            // activity.
            void launchInAppMessage(){
                Timber.d("MoEngage InApp - showInApp(...)");
                MoEInAppHelper.Companion.getInstance().showInApp(hostActivity);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                // Runs after every page load, including each in-page navigation, so the in-app
                // check can happen many times per visit.
                launchInAppMessage();
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The scheme decides the branch: http and https return false so the WebView loads
                // them, and every other scheme returns true to cancel the load.
                Uri u = Uri.parse(url);
                String protocol = u.getScheme();
                Timber.d("Override URL: %s", url);
                Timber.d("Cookies: %s", CookieManager.getInstance().getCookie(url));

                // let the WebView load web urls itself
                if ( protocol.equals("http") || protocol.equals("https") )
                    return false;

                // A single result intent shared by the uniwebview and market branches; only the
                // matched branch fills it.
                Intent intent = new Intent();
                // Matching uses contains in the order close, continue, home, and the first match
                // wins. A uniwebview URL that matches none of them is swallowed without any
                // result.
                if (protocol.equals("uniwebview")) {
                    if ( url.contains("uniwebview://close") ) {
                        intent.putExtra("email", u.getQueryParameter("em"));
                        intent.putExtra("gmt", u.getQueryParameter("e"));
                        intent.putExtra("gameID", gameId);
                        intent.putExtra(SPECTRUM_PATH_RES, USER_CAN_EDIT_ENTRY);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    else if ( url.contains("uniwebview://continue") ) {
                        intent.putExtra(SPECTRUM_PATH_RES, USER_CONTINUE_ENTERING);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    else if ( url.contains("uniwebview://home") ) {
                        intent.putExtra(SPECTRUM_PATH_RES, USER_OPEN_PCH_HOME);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    // The load is cancelled for every uniwebview URL, whether or not the activity
                    // finished.
                    return true;
                }
                else if (protocol.equals("market")) {
                    intent.putExtra(STORE_REDIRECT, storeRedirect);
                    intent.putExtra(SPECTRUM_PATH_RES, USER_OPEN_STORE);
                    intent.putExtra("AppStoreID", u.getQueryParameter("id"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return true;
                }
                else {
                    // Any other scheme is offered to an installed app. If resolveActivity finds
                    // none, the page stays and the navigation is still cancelled.
                    PackageManager pm = getPackageManager();
                    Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
                    deepLinkIntent.setData(Uri.parse(url));

                    if (deepLinkIntent.resolveActivity(pm) != null) {
                        // RESULT_OK carries no extras here, so the caller gets no SpectrumPathRes
                        // code for deep links.
                        setResult(Activity.RESULT_OK);
                        startActivity(deepLinkIntent);
                        finish();
                    } else {
                        Timber.d("Deep Linking Intent: No Intent available to handle action");
                    }

                    return true;
                }
            }

            @Override
            public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to the default WebViewClient handling, which cancels the load on a
                // certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Confirm page unload prompts automatically
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                // Returning true tells the WebView the prompt was handled, so no dialog is shown.
                result.confirm();
                return true;
            }
        });

        Timber.d("Opening URL: %s", url);
        binding.webView.loadUrl(url);
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the WebView history first, and only exits once the history is empty.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
        else {
            // Before leaving, an event-bus DISABLE event for the black mask is dispatched, tagged
            // with this class's name.
            ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, getClass().getName());
            super.onBackPressed();

            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final void finish() {

        ((ViewGroup) getWindow().getDecorView()).removeAllViews();

        // Detach and destroy the WebView so it is not leaked; the binding is not set yet
        // when finish() is called from onCreate() before the layout is inflated
        if (binding != null) {
            // Removing the WebView from its parent before destroy() keeps it from staying attached
            // to the view tree.
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null)
                parent.removeView(binding.webView);

            binding.webView.removeAllViews();
            binding.webView.destroy();
        }

        super.finish();
    }
}
