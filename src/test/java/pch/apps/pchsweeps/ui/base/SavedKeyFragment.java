package pch.apps.pchsweeps.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import icepick.State;

/** A screen built on BaseNormalFragment that keeps its component key across a restart. */
public class SavedKeyFragment extends BaseNormalFragment {
    @State
    public String componentKey;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return new FrameLayout(inflater.getContext());
    }
}
