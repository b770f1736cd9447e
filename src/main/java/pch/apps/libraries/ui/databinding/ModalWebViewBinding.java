package pch.apps.libraries.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.dialogs.EditableWebView;

/**
 * The root view is itself an EditableWebView.
 */
public final class ModalWebViewBinding implements ViewBinding {
    @NonNull
    public final EditableWebView rootView;

    /**
     * Can be the same object as rootView when the layout has a single web view.
     */
    @NonNull
    public final EditableWebView primaryWebView;

    public ModalWebViewBinding(@NonNull EditableWebView rootView, @NonNull EditableWebView primaryWebView) {
        this.rootView = rootView;
        this.primaryWebView = primaryWebView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
