package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.drop_down.level_up.GemSparkSprite;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the level-up screen's views: two buttons, gem spark sprite, level image, texts and the
 * nested bottom partial; scrollView is the root.
 */
public final class DropDownUserLevelUpFragmentBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final AnimatedButton continueButton;
    @NonNull
    public final ObservableScrollView contentScrollView;
    @NonNull
    public final GemSparkSprite gemSparkSprite;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView titleText;

    /**
     * Nine arguments; actionButton comes third and continueButton eighth, and the two scroll views
     * are first and fifth, all same-typed pairs.
     */
    public DropDownUserLevelUpFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final AnimatedButton actionButton, @NonNull final TextView titleText, @NonNull final ObservableScrollView contentScrollView, @NonNull final GemSparkSprite gemSparkSprite, @NonNull final ImageView levelImage, @NonNull final AnimatedButton continueButton, @NonNull final TextView messageText) {
        this.scrollView = scrollView;
        this.partialBottom = partialBottom;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentScrollView = contentScrollView;
        this.gemSparkSprite = gemSparkSprite;
        this.levelImage = levelImage;
        this.continueButton = continueButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
