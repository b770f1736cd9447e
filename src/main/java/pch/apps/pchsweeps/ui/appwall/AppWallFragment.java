/*
 * The MVP view for the app wall. It shows a horizontal hero banner carousel above a vertical list
 * of offers, with the presenter and resource handler injected through the fragment component.
 * onCreate reads gradient colors, a base URL and image names from the arguments. On each resume,
 * onResume builds the carousel, sets up the offer list, installs a back key handler and asks the
 * presenter to load offers. The presenter answers through showOffers, showEmptyState, showOffer,
 * showError and the dialog methods. Tapping an offer passes its id to the presenter, and showOffer
 * opens an ExpectationsDialog whose buttons call back into the same presenter. binding is only
 * usable between createContentView and onDestroyView.
 */
package pch.apps.pchsweeps.ui.appwall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.FragmentAppWallBinding;
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus;
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer;
import pch.apps.pchsweeps.mvp.model.appwall.Hero;
import pch.apps.pchsweeps.mvp.presenter.AppWallPresenter;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.AppWallView;
import pch.apps.pchsweeps.ui.base.BaseFragment;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;

import timber.log.Timber;

public class AppWallFragment extends BaseFragment implements AppWallView {

    public FragmentAppWallBinding binding;
    public ExpectationsDialog expectationsDialog;
    /**
     * baseUrl starts as an empty string, but onCreate overwrites it with Bundle.getString, which
     * gives null when the key is absent.
     */
    public String topColor, middleColor, bottomColor, baseUrl = "";
    public ArrayList<String> imageUrls;

    @Inject
    public AppWallPresenter presenter;

    @Inject
    public ResourceHandler resourceHandler;

    @Override
    public final FragmentInjectorComponent createFragmentComponent(ActivityInjectorComponent component) {
        return component.getFragmentInjector();
    }

    @Override
    public final void setComponent(BaseComponent component) {
        ((FragmentInjectorComponent) component).injectAppWallFragment(this);
    }

    @Override
    public final Presenter<AppWallView> getPresenter() {
        return presenter;
    }

    @Override
    public final pch.apps.pchsweeps.mvp.view.View getMvpView() {
        return this;
    }

    @Override
    public final PackageManager getPackageManager2() {
        // getActivity() is only non-null while the fragment is attached.
        return getActivity().getPackageManager();
    }

    @Override
    public final void showErrorDialog(int errorCode) {
        MvpViewKtxKt.fragmentError(this, resourceHandler, errorCode).getPopup().show();
    }

    @Override
    public final void showOffers(
            ArrayList offers
    ) {
        // A new adapter is built on every call, so row colors are recomputed from the new list.
        // Only the tapped offer's id reaches the presenter.
        AppWallAdapter adapter = new AppWallAdapter(
                offers, (clickView, offer) -> {
            presenter.showOffer(
                    offer.getId()
            );
        }, getResources().getIntArray(R.array.app_wall_colors)
        );
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.refreshDrawableState();
    }

    @Override
    public final void showEmptyState() {
        // Leaves the screen when there is nothing to show. This is skipped when the fragment is
        // detached and has no activity.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void showOffer(
            AppWallOffer offer
    ) {
        // Dismisses any dialog that is still open, so at most one is on screen.
        if (expectationsDialog != null) {
            expectationsDialog.dismiss();
        }

        // The wrapper gives the dialog's button listeners a way back to this fragment's presenter.
        expectationsDialog = new ExpectationsDialog(
                getContext(), offer.getIconUrl(), offer.getName(), offer.getInstructions(), offer.getId(),
                new ExpectationsEventListener(this)
        );
        expectationsDialog.show();
    }

    @Override
    public final void showError(String storeUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With ACTION_VIEW and the URL as data, the system picks the app that opens the link.
        intent.setData(Uri.parse(storeUrl));
        getActivity().startActivity(intent);
    }

    @Override
    @NonNull
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false; the container only supplies layout params, and the returned
        // root is attached by the caller.
        binding = FragmentAppWallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any missing key leaves its field null, which later turns off the gradient or the hero
        // list in onResume.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Timber.d("Bundle is not null!");
            topColor = bundle.getString("top_color");
            middleColor = bundle.getString("middle_color");
            bottomColor = bundle.getString("bottom_color");
            baseUrl = bundle.getString("baseUrl");
            imageUrls = bundle.getStringArrayList("images");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so the layout managers, adapters and key listener are rebuilt and
        // offers are reloaded each time.
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        binding.snappyRecyclerview.setLayoutManager(layoutManager);

        ArrayList<Hero> heroes = new ArrayList<>();

        if (imageUrls != null && baseUrl != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                // Plain concatenation: a base of "img/" and a name of "a.png" give "img/a.png".
                String url = baseUrl + imageUrls.get(i);
                heroes.add(new Hero(url));
            }
        }

        HeroAdapter adapter = new HeroAdapter(heroes);
        binding.snappyRecyclerview.setAdapter(adapter);

        if (topColor != null && middleColor != null && bottomColor != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(topColor), Color.parseColor(middleColor), Color.parseColor(bottomColor)}
            );
            binding.snappyRecyclerview.setBackground(gradientDrawable);
        }

        // With two or more heroes, HeroAdapter puts a copy of the last hero at index 0, so index 1
        // holds the first real hero.
        if (heroes.size() >= 2) {
            // Position the Recycler View to the second item.
            binding.snappyRecyclerview.scrollToPosition(1);
        }

        // The offer list gets its layout manager before loadOffers, so the adapter set later in
        // showOffers has one to use.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The root must be focusable in touch mode and hold focus to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is handled, so one press dispatches one event.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Timber.d("Back button on App Wall");

                    // Inside the anonymous listener, this is the listener itself, so the sender
                    // name is that listener's class name.
                    ActionHelperEventBus.getInstance().dispatchEvent(
                            new ActionHelperEventBus.ActionHelperEvent(
                                    ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.BACK
                            ),
                            this.getClass().getName()
                    );
                }
                // Always returns false, so the back key also continues through normal handling.
                return false;
            }
        });
        presenter.loadOffers();
    }

    @Override
    public final void hideProgress() {
        // Dismisses without clearing the field, so the next showOffer dismisses the same dialog
        // again before replacing it.
        ExpectationsDialog expectationsDialog = this.expectationsDialog;
        if (expectationsDialog != null) {
            expectationsDialog.dismiss();
        }
    }

    @Override
    public final void showActionDialog(
            int messageId,
            String buttonName,
            Function0 action
    ) {
        MvpViewKtxKt.fragmentErrorWithOption(
                this,
                resourceHandler,
                messageId,
                buttonName,
                action
        ).getPopup().show();
    }
}
