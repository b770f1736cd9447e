/*
 * Inflates the small balloons layout into a required parent and picks out its five BalloonViews,
 * keeping the parent as root. Lookup is done inline in inflate and there is no separate bind
 * method, so this binding can only be created by inflating or by calling the constructor with
 * views the caller already holds.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonView;

public final class SmallBalloonsShowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BalloonView balloon1;

    @NonNull
    public final BalloonView balloon2;

    @NonNull
    public final BalloonView balloon3;

    @NonNull
    public final BalloonView balloon4;

    @NonNull
    public final BalloonView balloon5;

    public SmallBalloonsShowBinding(@NonNull View rootView, @NonNull BalloonView balloon1,
            @NonNull BalloonView balloon2, @NonNull BalloonView balloon3,
            @NonNull BalloonView balloon4, @NonNull BalloonView balloon5) {
        this.rootView = rootView;
        this.balloon1 = balloon1;
        this.balloon2 = balloon2;
        this.balloon3 = balloon3;
        this.balloon4 = balloon4;
        this.balloon5 = balloon5;
    }

    @NonNull
    public static SmallBalloonsShowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent check comes first so a null parent fails with the message parent before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is merged into the parent, which then serves as the binding's root
        inflater.inflate(R.layout.small_balloons_show, parent);
        // id tracks the ID being searched; if balloon3 is missing, balloon1 and balloon2 are
        // found, control breaks out with id set to balloon3, and the message names that resource.
        int id;
        missingId: {
            id = R.id.balloon1;
            BalloonView balloon1 = ViewBindings.findChildViewById(parent, id);
            if (balloon1 == null) {
                break missingId;
            }

            id = R.id.balloon2;
            BalloonView balloon2 = ViewBindings.findChildViewById(parent, id);
            if (balloon2 == null) {
                break missingId;
            }

            id = R.id.balloon3;
            BalloonView balloon3 = ViewBindings.findChildViewById(parent, id);
            if (balloon3 == null) {
                break missingId;
            }

            id = R.id.balloon4;
            BalloonView balloon4 = ViewBindings.findChildViewById(parent, id);
            if (balloon4 == null) {
                break missingId;
            }

            id = R.id.balloon5;
            BalloonView balloon5 = ViewBindings.findChildViewById(parent, id);
            if (balloon5 == null) {
                break missingId;
            }

            // parent, now holding the inflated balloons, is stored as the root; no cast is needed
            // because rootView is typed as View.
            return new SmallBalloonsShowBinding(parent, balloon1, balloon2, balloon3, balloon4,
                    balloon5);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
