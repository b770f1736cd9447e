/*
 * Subclass of AppNexusBannerViewActivity that adds no behavior of its own: each override only
 * calls the superclass, and marking them final blocks further overriding.
 */
package pch.apps.pchsweeps.ui.web;

import android.os.Bundle;

public class AppNexusBannerViewLandscapeActivity extends AppNexusBannerViewActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        super.finish();
    }
}
