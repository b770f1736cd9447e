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

/**
 * Shows an offer's icon, title and description with close and continue buttons, which report to
 * the fragment's presenter.
 */
public class ExpectationsDialog extends Dialog {

    public final String imageUrl, title, description, offerId;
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
        // Must come before setContentView, as window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(2131624081, null, false);

        // Every view of the layout must be present, otherwise the missing one is reported
        int missingId = 2131427500;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131427500);
        if (descriptionText != null) {
            missingId = 2131427501;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131427501);
            if (iconImage != null) {
                missingId = 2131427506;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131427506);
                if (titleText != null) {
                    missingId = 2131427806;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131427806) != null) {
                        missingId = 2131427807;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131427807) != null) {
                            missingId = R.id.close_button;
                            RelativeLayout closeButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.close_button);
                            if (closeButton != null) {
                                missingId = 2131427812;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131427812) != null) {
                                    // The inflated root is used as the content view once every
                                    // child is known to exist.
                                    RelativeLayout root = (RelativeLayout) view;
                                    missingId = 2131427977;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131427977) != null) {
                                        missingId = 2131428908;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131428908) != null) {
                                            missingId = 2131428909;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131428909) != null) {
                                                missingId = 2131428974;
                                                AnimatedButton continueButton = (AnimatedButton) ViewBindings.findChildViewById(view, 2131428974);
                                                if (continueButton != null) {
                                                    missingId = 2131429409;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131429409) != null) {
                                                        missingId = 2131429410;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131429410) != null) {
                                                            setContentView(root);
                                                            // Only the buttons close it, not a tap outside.
                                                            setCanceledOnTouchOutside(false);
                                                            // A transparent window background lets the layout's
                                                            // own shape show through.
                                                            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                            Picasso.get()
                                                                    .load(imageUrl)
                                                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                                                    .into(iconImage);

                                                            titleText.setText(title);

                                                            descriptionText.setText(description);

                                                            // Action 0 is close and 1 is continue; see
                                                            // ExpectationsClickListener.
                                                            closeButton.setOnClickListener(new ExpectationsClickListener(this, 0));

                                                            continueButton.setOnClickListener(new ExpectationsClickListener(this, 1));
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
        // Reached only when some lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface EventListener {
    }
}
