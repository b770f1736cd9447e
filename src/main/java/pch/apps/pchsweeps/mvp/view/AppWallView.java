package pch.apps.pchsweeps.mvp.view;

import android.content.pm.PackageManager;

import java.util.ArrayList;

import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer;

/**
 * View for a list of app-wall offers, with error, empty and progress states.
 */
public interface AppWallView extends View {
    PackageManager getPackageManager2();

    /**
     * Raw list, so element types are not checked at compile time.
     */
    void showOffers(ArrayList offers);

    void showOffer(AppWallOffer offer);

    /**
     * Opens the tapped offer's store URL, {@code message} (both callers hand it the fetched store link; no error is shown).
     */
    void showError(String message);

    void showEmptyState();

    void hideProgress();
}
