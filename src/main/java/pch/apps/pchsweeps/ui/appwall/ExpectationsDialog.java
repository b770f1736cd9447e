/*
 * A dialog that shows one offer's icon, title and description, with a close button and a continue
 * button. AppWallFragment.showOffer builds it with the offer's fields and an
 * ExpectationsEventListener. onCreate inflates the layout, checks that each expected view is
 * present, fills in the content and attaches ExpectationsClickListener with action 0 to the close
 * button and action 1 to the continue button. If any view is missing, it throws and names that
 * view's resource.
 */
package pch.apps.pchsweeps.ui.appwall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.adapters.inneractive.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public class ExpectationsDialog extends Dialog {

    /**
     * offerId is not displayed; ExpectationsClickListener reads it when asking for the store URL.
     */
    public final String imageUrl, title, description, offerId;
    /**
     * Declared as the empty EventListener interface, but ExpectationsClickListener casts it to
     * ExpectationsEventListener to reach the fragment.
     */
    public final EventListener listener;

    public ExpectationsDialog(Context context, String imageUrl, String title, String description, String offerId, EventListener listener) {
        super(context);
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.offerId = offerId;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no parent, the root's own layout params are ignored; the window size is set later
        // through setLayout.
        View view = getLayoutInflater().inflate(R.layout.dialog_expectations, null, false);

        // Every view of the layout must be present, otherwise the missing one is reported
        int missingId = R.id.app_instructions;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.app_instructions);
        if (descriptionText != null) {
            missingId = R.id.app_mask;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.app_mask);
            if (iconImage != null) {
                missingId = R.id.app_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.app_title);
                if (titleText != null) {
                    missingId = R.id.clock_icon;
                    // Some views are only checked for presence and not kept, because only the
                    // icon, title, description and two buttons are filled in or wired.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.clock_icon) != null) {
                        missingId = R.id.clock_text;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.clock_text) != null) {
                            missingId = R.id.close_button;
                            RelativeLayout closeButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.close_button);
                            if (closeButton != null) {
                                missingId = R.id.closeCrossBtn;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.closeCrossBtn) != null) {
                                    // The layout's root must be a RelativeLayout, or this cast
                                    // throws.
                                    RelativeLayout root = (RelativeLayout) view;
                                    missingId = R.id.dialog_layout;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_layout) != null) {
                                        missingId = R.id.notes_icon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.notes_icon) != null) {
                                            missingId = R.id.notes_text;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.notes_text) != null) {
                                                missingId = R.id.play_store_button;
                                                AnimatedButton continueButton = (AnimatedButton) ViewBindings.findChildViewById(view, R.id.play_store_button);
                                                if (continueButton != null) {
                                                    missingId = R.id.ticket_icon;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.ticket_icon) != null) {
                                                        missingId = R.id.ticket_text;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.ticket_text) != null) {
                                                            setContentView(root);
                                                            // Taps outside the dialog do not close it. The back
                                                            // key still cancels it, since the dialog stays
                                                            // cancelable.
                                                            setCanceledOnTouchOutside(false);
                                                            // A transparent window background means only the
                                                            // inflated layout is drawn.
                                                            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                            // The dialog spans the full width and is only as
                                                            // tall as its content.
                                                            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                            // NO_CACHE skips the memory cache lookup, so the
                                                            // icon is fetched again for each dialog.
                                                            Picasso.get()
                                                                    .load(imageUrl)
                                                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                                                    .into(iconImage);

                                                            titleText.setText(title);

                                                            descriptionText.setText(description);

                                                            // Neither button closes the dialog itself;
                                                            // AppWallFragment.hideProgress or the next showOffer
                                                            // dismisses it.
                                                            closeButton.setOnClickListener(new ExpectationsClickListener(this, 0));

                                                            continueButton.setOnClickListener(new ExpectationsClickListener(this, 1));
                                                            // Returning here skips the throw below, which is
                                                            // reached only when a lookup failed.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Has no methods; it only lets the dialog carry an object from the fragment side.
     */
    public interface EventListener {
    }
}
