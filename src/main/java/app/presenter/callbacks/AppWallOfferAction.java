/*
 * An RxJava Action1 callback bound to an app-wall presenter, whose constructor int decides how the
 * emitted value is read. Code 0 takes a list of offers and drops each one whose app already has a
 * launcher activity on the device. It rebuilds the presenter's offer map from the rest and hands
 * them to the view. Code 2 takes a redirect URL string and passes it to the view's showError. Code
 * 1 and any other code treat the value as a Throwable for the presenter's handleError, and code 1
 * also logs it.
 */
package app.presenter.callbacks;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer;
import pch.apps.pchsweeps.mvp.presenter.AppWallPresenterImpl;

import rx.functions.Action1;

import timber.log.Timber;

public final class AppWallOfferAction implements Action1 {
    // Selects which of the bundled callbacks this instance runs.
    public final int initialValue;
    public final AppWallPresenterImpl instance;

    public AppWallOfferAction(AppWallPresenterImpl instance, int initialValue) {
        this.initialValue = initialValue;
        this.instance = instance;
    }

    @Override
    public final void call(Object object) {
        // Each case casts the value to the type it expects, so a stream that emits a different
        // type throws ClassCastException.
        switch (this.initialValue) {
            case 2: {
                String redirect = (String) object;
                AppWallPresenterImpl appWallPresenterImpl = this.instance;
                Timber.d("Redirect URL: %s", redirect);
                appWallPresenterImpl.view.showError(redirect);
                return;
            }
            case 0: {
                List offers = (List) object;
                AppWallPresenterImpl appWallPresenterImpl = this.instance;
                ArrayList<AppWallOffer> viewOffers = new ArrayList<AppWallOffer>();
                HashMap offersByKey = appWallPresenterImpl.offersByKey;
                // The map is cleared first so it holds only offers from this emission, keyed by
                // offer id; when an id repeats, the later offer wins.
                offersByKey.clear();
                for (AppWallOffer appWallOffer : (List<AppWallOffer>) offers) {
                    boolean appIsInstalled = false;
                    String appName = appWallOffer.getStoreAppId();
                    try {
                        Intent intent = new Intent("android.intent.action.MAIN", null);
                        intent.addCategory("android.intent.category.LAUNCHER");
                        // The MAIN/LAUNCHER activities are queried once per offer. An offer counts
                        // as installed when its store app id matches, ignoring case, either a
                        // package name or an activity class name.
                        List<ResolveInfo> installedApps = appWallPresenterImpl.view.getPackageManager2().queryIntentActivities(intent, 0);
                        if (!installedApps.isEmpty()) {
                            for (ResolveInfo resolveInfo : installedApps) {
                                if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(appName)
                                        && !resolveInfo.activityInfo.name.equalsIgnoreCase(appName)) {
                                    continue;
                                }
                                appIsInstalled = true;
                                break;
                            }
                        }
                    }
                    catch (Exception e) {
                        // If the lookup fails, the error is logged and the offer is treated as not
                        // installed, so it is still shown.
                        Timber.e(e, "Error occurred when checking if Offer Wall App was installed!");
                        appIsInstalled = false;
                    }
                    if (appIsInstalled) {
                        Timber.d("App is already installed: %s", appWallOffer.getName());
                        continue;
                    }
                    viewOffers.add(appWallOffer);
                    offersByKey.put(appWallOffer.getId(), appWallOffer);
                }
                // When no offers remain, including when the input list is empty, nothing is called
                // on the view.
                if (!viewOffers.isEmpty()) {
                    appWallPresenterImpl.view.showOffers(viewOffers);
                }
                return;
            }
            case 1: {
                Throwable error = (Throwable) object;
                AppWallPresenterImpl appWallPresenterImpl = this.instance;
                Timber.e(error, "App Wall Error");
                appWallPresenterImpl.handleError(error);
                return;
            }
            default:
                this.instance.handleError((Throwable) object);
                return;
        }
    }
}
