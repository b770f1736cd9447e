/*
 * Base for DialogFragments that get their dependencies from a per-dialog Dagger component cached
 * in PCHApp under componentKey. The host activity, which must implement ComponentExposer, supplies
 * the key of the parent activity component. onCreateView restores componentKey through Icepick,
 * then reuses the cached component or builds a new one from the parent, injects it, inflates the
 * subclass layout and attaches the presenter. onDestroy detaches the presenter and evicts the
 * cached component only when the dialog is really going away. That keeps the key saved in
 * onSaveInstanceState pointing at a live component after recreation.
 */
package pch.apps.pchsweeps.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import icepick.Icepick;
import icepick.State;

import java.util.UUID;

import pch.apps.pchsweeps.PCHApp;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.View;

import timber.log.Timber;

public abstract class BaseFragmentDialog<V extends View, C extends BaseComponent> extends DialogFragment {

    /**
     * Null until the first onCreateView, and carried across recreation in the Icepick state
     * bundle.
     */
    @State()
    String componentKey;
    public ComponentExposer componentExposer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        componentExposer = (ComponentExposer) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogs on this base are not dismissed by the back key or an outside touch; subclasses
        // must close them explicitly.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        PCHApp pchApp = PCHApp.Companion.getInstance(getActivity());
        C fragmentComponent;
        // No saved key means a first creation, so a fresh key is generated and the component is
        // built under it.
        if (componentKey == null) {
            componentKey = UUID.randomUUID().toString();
            ActivityInjectorComponent parentComponent = (ActivityInjectorComponent) pchApp.getComponent(componentExposer.getComponentKey());
            if (parentComponent == null) throw new IllegalStateException("Parent component for fragment not found!");
            fragmentComponent = (C) createFragmentComponent(parentComponent);
            pchApp.putComponent(componentKey, fragmentComponent);
        } else {
            fragmentComponent = (C) pchApp.getComponent(componentKey);
            // The key survived but its cache entry did not, for example after process death; a new
            // key is generated instead of reusing the stale one.
            if (fragmentComponent == null) {
                Timber.tag("dagger_cache").i("Component(fragment) was not properly stored in cache or process was killed");
                Timber.tag("dagger_cache").i("recreating(fragment) component...");
                componentKey = UUID.randomUUID().toString();
                ActivityInjectorComponent parentComponent = (ActivityInjectorComponent) pchApp.getComponent(componentExposer.getComponentKey());
                if (parentComponent == null) throw new IllegalStateException("Parent component for fragment not found!");
                fragmentComponent = (C) createFragmentComponent(parentComponent);
                pchApp.putComponent(componentKey, fragmentComponent);
            }
        }
        injectComponent(fragmentComponent);
        android.view.View view = inflater.inflate(getLayoutId(), container, false);

        if (shouldSetBackground()) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
        }

        if (getPresenter() != null) {
            getPresenter().attachView(getMvpView());
        }
        return view;
    }

    abstract public Presenter<V> getPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        // On a configuration change neither check is true, so the component stays cached for the
        // recreated dialog to find by key.
        if (getActivity().isFinishing() || isRemoving()) {
            PCHApp.Companion.getInstance(getActivity()).removeComponent(componentKey);
        }
    }

    abstract public V getMvpView();

    abstract public void injectComponent(C dialogComponent);

    @Override
    public void onStop() {
        super.onStop();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract FragmentInjectorComponent createFragmentComponent(ActivityInjectorComponent parentComponent);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    public abstract boolean shouldSetBackground();

}
