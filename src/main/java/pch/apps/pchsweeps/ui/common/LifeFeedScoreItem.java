/*
 * Shows a two-sided card that cycles through life feed items, flipping between a front and a back
 * layout. startFeed binds the first item to the back side, loads three flip animators and flips to
 * the back. It then starts a Timer whose task posts a TaggedRunnable to a Handler on the calling
 * thread. Each run binds the next item to whichever side the flipped flag names and flips to that
 * side, which toggles the flag. stopTimer ends the schedule. animateFlip uses the animators loaded
 * in startFeed, so startFeed must run first.
 */
package pch.apps.pchsweeps.ui.common;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.pchsweeps.databinding.ItemLifeFeedScoreBinding;
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedItem;
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager;

public class LifeFeedScoreItem extends RelativeLayout {

    /**
     * The layout is inflated with this view as parent, so binding to this view finds the front and
     * back children.
     */
    public final ItemLifeFeedScoreBinding binding;

    /**
     * These are null until startFeed loads them, and animateFlip targets them without a null
     * check.
     */
    public AnimatorSet layoutAnimator;
    public AnimatorSet containerAnimator;
    public AnimatorSet iconAnimator;

    //false binds the next item to the front side, true to the back side
    public boolean flipped = false;

    public Timer refreshTimer;

    public LifeFeedScoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.item_life_feed_score, this);
        binding = ItemLifeFeedScoreBinding.bind(this);


        // Three fonts are shared across both sides: regular for amounts, bold for event names, and
        // light for user names.
        Typeface typefaceAmount = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.fonts_roboto_condensed_regular));
        Typeface typefaceEvent = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.fonts_roboto_condensed_bold));
        Typeface typefaceUserName = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.fonts_roboto_condensed_light));
        binding.lifeFeedContentFrontUserName.setTypeface(typefaceUserName);
        binding.lifeFeedContentBackEvent.setTypeface(typefaceEvent);
        binding.lifeFeedContentFrontAmount.setTypeface(typefaceAmount);
        binding.lifeFeedContentFrontEvent.setTypeface(typefaceEvent);
        binding.lifeFeedContentBackUserName.setTypeface(typefaceUserName);
        binding.lifeFeedContentBackAmount.setTypeface(typefaceAmount);
    }


    /**
     * Each call builds a fresh animator that fades the text colour from black to the highlight
     * colour over the given duration. The caller starts it.
     */
    public final ValueAnimator createColorAnimator(long duration, final TextView textView){
        int colorFrom = ContextCompat.getColor(getContext(), R.color.black);
        int colorTo = ContextCompat.getColor(getContext(), R.color.life_feed_text_highlight);

        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnim.setDuration(duration);
        colorAnim.setStartDelay(0);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                int color = (int) valueAnimator.getAnimatedValue();
                textView.setTextColor(color);
            }
        });

        return colorAnim;
    }


    /**
     * The first tick fires at the delay date, then every interval milliseconds. Nothing is shown
     * or scheduled while the feed is null or empty.
     */
    public final void startFeed(final LifeFeedManager lifeFeedManager, Date delay, long interval){

        if(lifeFeedManager != null && lifeFeedManager.getLifeFeed() != null && lifeFeedManager.getLifeFeed().size()>0) {
            LifeFeedItem item = lifeFeedManager.getNextItem();
            if (item != null) {
                binding.lifeFeedContentBackEvent.setText(item.getEventName());
                // The user name goes through StringUtils.truncateName with 10 as its first
                // argument before it is shown.
                String userName = StringUtils.INSTANCE.truncateName(10, item.getUserName(), false);
                binding.lifeFeedContentBackUserName.setText(userName);
                binding.lifeFeedContentBackAmount.setText(lifeFeedManager.getFormattedAmount(item));

                String mediaImageUrl = lifeFeedManager.getIconUrl(item.getEventName());
                Picasso.get()
                        .load(mediaImageUrl) // thumbnail url goes here
                        .placeholder(R.drawable.life_feed_placeholder)
                        .into(binding.lifeFeedContentBackImage);
            }
            // The animators are loaded fresh on every startFeed call and replace any earlier ones.
            layoutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.life_feed_flip_layout);
            containerAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.life_feed_flip_container);
            iconAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.life_feed_flip_icon);

            // The first flip reveals the back side bound just above and leaves flipped false, so
            // the first timer tick binds the front.
            animateFlip(true);

            // Timer tasks run on a background thread, so view updates are posted through this
            // Handler. It runs them on the looper of the thread that called startFeed, which must
            // have one.
            final Handler handler = new Handler();
            refreshTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                private final LifeFeedScoreItem item = LifeFeedScoreItem.this;

                @Override
                public final void run() {
                    TaggedRunnable runnable = new TaggedRunnable(0, item,
                            lifeFeedManager);
                    handler.post(runnable);
                }
            };

            // A second startFeed without stopTimer replaces the field, while the earlier Timer
            // keeps running.
            refreshTimer.schedule(timerTask, delay, interval);
        }

    }

    /**
     * Cancelling stops future ticks, but a runnable already posted to the Handler still runs.
     */
    public final void stopTimer(){
        if(refreshTimer != null){
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Binds an Event to this item.
     * @param view Item to Bind.
     */
    public static void bindEvent(LifeFeedScoreItem view, LifeFeedItem currentItem,
                                 LifeFeedManager lifeFeedManager){

        // A null item leaves the side's old content, yet TaggedRunnable still flips to that side
        // afterwards.
        if(currentItem == null)
            return;

        String mediaImageUrl = lifeFeedManager.getIconUrl(currentItem.getEventName());

        // flipped false means the next item goes to the front side, and true means the back side.
        if(!view.flipped) {

            view.binding.lifeFeedContentFrontEvent.setText(currentItem.getEventName());

            String userName = StringUtils.INSTANCE.truncateName(10, currentItem.getUserName(), false);
            view.binding.lifeFeedContentFrontUserName.setText(userName);

            view.binding.lifeFeedContentFrontAmount.setText(lifeFeedManager.getFormattedAmount(currentItem));

            Picasso.get()
                    .load(mediaImageUrl) // thumbnail url goes here
                    .placeholder(R.drawable.life_feed_placeholder)
                    .into(view.binding.lifeFeedContentFrontImage);
        } else{

            view.binding.lifeFeedContentBackEvent.setText(currentItem.getEventName());
            String userName = StringUtils.INSTANCE.truncateName(10, currentItem.getUserName(), false);
            view.binding.lifeFeedContentBackUserName.setText(userName);
            view.binding.lifeFeedContentBackAmount.setText(lifeFeedManager.getFormattedAmount(currentItem));

            Picasso.get()
                    .load(mediaImageUrl) // thumbnail url goes here
                    .placeholder(R.drawable.life_feed_placeholder)
                    .into(view.binding.lifeFeedContentBackImage);
        }
    }

    /**
     * Shows the back side when the argument is true, otherwise the front. It sets flipped to the
     * opposite side, so the next bind writes to the side now hidden.
     */
    public final void animateFlip(boolean flippedToBack){
        TextView eventText, userText, amountText;
        ImageView iconImage;
        LinearLayout layout;
        LinearLayout oldLayout;

        if(flippedToBack){
            eventText = binding.lifeFeedContentBackEvent;
            userText = binding.lifeFeedContentBackUserName;
            amountText = binding.lifeFeedContentBackAmount;
            iconImage = binding.lifeFeedContentBackIcon;
            layout = binding.lifeFeedContentBackLayout;
            oldLayout = binding.lifeFeedContentFrontLayout;
            // After showing the back, the next item must be bound to the front.
            flipped = false;
        } else{
            eventText = binding.lifeFeedContentFrontEvent;
            userText = binding.lifeFeedContentFrontUserName;
            amountText = binding.lifeFeedContentFrontAmount;
            iconImage = binding.lifeFeedContentFrontIcon;
            layout = binding.lifeFeedContentFrontLayout;
            oldLayout = binding.lifeFeedContentBackLayout;
            flipped = true;
        }

        // All three text colours use the same duration from resources, so they finish together.
        ValueAnimator eventTextColor = createColorAnimator(getResources().getInteger(R.integer.lifefeed_text_color_duration), eventText);
        ValueAnimator userTextColor = createColorAnimator(getResources().getInteger(R.integer.lifefeed_text_color_duration), userText);
        ValueAnimator amountTextColor = createColorAnimator(getResources().getInteger(R.integer.lifefeed_text_color_duration), amountText);

        eventTextColor.start();
        userTextColor.start();
        amountTextColor.start();

        // The icon animation targets the side's icon view, not the image that Picasso loads.
        iconAnimator.setTarget(iconImage);
        iconAnimator.start();
        layoutAnimator.setTarget(layout);
        // The incoming layout and the outgoing layout each get their own animator, and both start
        // together.
        containerAnimator.setTarget(oldLayout);
        layoutAnimator.start();
        containerAnimator.start();
    }

    /**
     * Carries the view and manager from the timer thread to the Handler so that binding and
     * flipping happen on the Handler's thread.
     */
    private static class TaggedRunnable implements Runnable {
        final Integer tag;
        final LifeFeedScoreItem scoreView;
        final LifeFeedManager lifeManager;

        private TaggedRunnable(final Integer tag, final LifeFeedScoreItem scoreView,
                               final LifeFeedManager lifeManager) {
            this.tag = tag;
            this.scoreView = scoreView;
            this.lifeManager = lifeManager;
        }

        public void run() {

            // The feed is checked again on every tick, so an emptied feed simply skips updates
            // without stopping the timer.
            if(lifeManager != null && lifeManager.getLifeFeed() != null && lifeManager.getLifeFeed().size()>0) {
                bindEvent(scoreView, lifeManager.getNextItem(), lifeManager);
                // Passing the current flag flips to the side just bound. For example, with flipped
                // false the front is bound, then shown, and flipped becomes true.
                scoreView.animateFlip(scoreView.flipped);
            }
        }
    }

}
