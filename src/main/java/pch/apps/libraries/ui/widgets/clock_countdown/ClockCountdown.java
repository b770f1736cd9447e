package pch.apps.libraries.ui.widgets.clock_countdown;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A clock that counts down to zero, showing days, hours, minutes and seconds, each a value over a
 * label. It tells its {@link OnClockTimerListener} when it passes one of the configured alert times
 * and when it reaches zero.
 */
public class ClockCountdown extends LinearLayout {

    /** What a {@link ClockCountdown} reports while it runs. */
    public interface OnClockTimerListener {

        /** The countdown reached zero. */
        void onTimerFinished();

        /** The remaining time passed one of the configuration's alert times. */
        void onNotification();

        /** The clock sits in this RecyclerView holder. */
        void bindParentHolder(RecyclerView.ViewHolder holder);
    }

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private final LinearLayout daysContainer;
    private final TextView daysValue;
    private final TextView hoursValue;
    private final TextView minutesValue;
    private final TextView secondsValue;
    private final List<TextView> labels = new ArrayList<>();

    private OnClockTimerListener listener;
    private RecyclerView.ViewHolder parentHolder;
    private final List<Long> pendingAlerts = new ArrayList<>();
    private long endTime;
    private boolean running;

    public ClockCountdown(Context context) {
        this(context, null);
    }

    public ClockCountdown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockCountdown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The units side by side unless the layout stacks them (android:orientation="vertical": a narrow column).
        setGravity(Gravity.CENTER);
        daysContainer = addUnit("DAYS");
        daysValue = (TextView) daysContainer.getChildAt(0);
        hoursValue = (TextView) addUnit("HRS").getChildAt(0);
        minutesValue = (TextView) addUnit("MIN").getChildAt(0);
        secondsValue = (TextView) addUnit("SEC").getChildAt(0);
        // The layout's android:textSize and android:textColor, when it gives them, size and colour the values and
        // labels (a narrow clock's small text, a clock on a dark ground).
        android.content.res.TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        int textSize = attributes.getDimensionPixelSize(0, 0);
        if (attributes.hasValue(1)) {
            setColor(attributes.getColor(1, 0));
        }
        attributes.recycle();
        for (int i = 0; textSize > 0 && i < getChildCount(); i++) {
            LinearLayout unit = (LinearLayout) getChildAt(i);
            for (int j = 0; j < unit.getChildCount(); j++) {
                ((TextView) unit.getChildAt(j)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        show(0L);
    }

    private LinearLayout addUnit(String labelText) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView value = new TextView(getContext());
        value.setGravity(Gravity.CENTER);
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setText(labelText);
        labels.add(label);
        container.addView(value);
        container.addView(label);
        addView(container, getOrientation() == HORIZONTAL ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return container;
    }

    /** Starts counting down as the configuration says; the same as {@link #startCountdown}. */
    public void configure(ClockCountDownConfiguration configuration) {
        startCountdown(configuration);
    }

    /** Starts counting down from the configuration's duration, replacing any running countdown. */
    public void startCountdown(ClockCountDownConfiguration configuration) {
        stop();
        listener = configuration.getTimerListener();
        long duration = Math.max(0L, configuration.getDurationMillis());
        pendingAlerts.clear();
        List<Long> alertTimes = configuration.getAlertTimes();
        if (alertTimes != null) {
            for (Long alertTime : alertTimes) {
                if (alertTime != null && alertTime < duration) {
                    pendingAlerts.add(alertTime);
                }
            }
        }
        bindHolder();
        endTime = SystemClock.elapsedRealtime() + duration;
        running = true;
        tick();
    }

    /** Stops the countdown where it is, without telling the listener. */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Colours the values and the labels. */
    public void setColor(int color) {
        daysValue.setTextColor(color);
        hoursValue.setTextColor(color);
        minutesValue.setTextColor(color);
        secondsValue.setTextColor(color);
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    /** Shows the values in bold when highlighted. */
    public void setNumbersHighlight(boolean highlight) {
        int style = highlight ? Typeface.BOLD : Typeface.NORMAL;
        daysValue.setTypeface(null, style);
        hoursValue.setTypeface(null, style);
        minutesValue.setTypeface(null, style);
        secondsValue.setTypeface(null, style);
    }

    private void tick() {
        handler.removeCallbacks(tick);
        if (!running) {
            return;
        }
        long remaining = Math.max(0L, endTime - SystemClock.elapsedRealtime());
        show(remaining);
        for (int i = pendingAlerts.size() - 1; i >= 0; i--) {
            if (remaining <= pendingAlerts.get(i)) {
                pendingAlerts.remove(i);
                if (listener != null) {
                    listener.onNotification();
                }
            }
        }
        if (remaining == 0L) {
            running = false;
            if (listener != null) {
                listener.onTimerFinished();
            }
            return;
        }
        // The next tick falls when the shown second changes.
        long untilNextSecond = remaining % SECOND;
        handler.postDelayed(tick, untilNextSecond == 0L ? SECOND : untilNextSecond);
    }

    private void show(long remaining) {
        // Rounded up to whole seconds, so the clock shows 00:00:01 until the very end.
        long seconds = (remaining + SECOND - 1) / SECOND;
        long total = seconds * SECOND;
        long days = total / DAY;
        daysContainer.setVisibility(days > 0 ? View.VISIBLE : View.GONE);
        daysValue.setText(twoDigits(days));
        hoursValue.setText(twoDigits(total % DAY / HOUR));
        minutesValue.setText(twoDigits(total % HOUR / MINUTE));
        secondsValue.setText(twoDigits(total % MINUTE / SECOND));
    }

    private static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    private void bindHolder() {
        if (listener == null) {
            return;
        }
        if (parentHolder != null) {
            listener.bindParentHolder(parentHolder);
            return;
        }
        ViewParent parent = getParent();
        View child = this;
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                RecyclerView.ViewHolder holder = ((RecyclerView) parent).findContainingViewHolder(child);
                if (holder != null) {
                    listener.bindParentHolder(holder);
                }
                return;
            }
            if (!(parent instanceof View)) {
                return;
            }
            child = (View) parent;
            parent = parent.getParent();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindHolder();
        // The countdown goes on while the clock is off screen; it only stops drawing.
        tick();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * Lays the clock out at the given width in pixels; the height stays as it is.
     */
    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    /**
     * The holder the clock sits in, handed by the holder itself; the listener gets it instead of
     * the one looked up through the RecyclerView.
     */
    public void setParentHolder(RecyclerView.ViewHolder holder) {
        parentHolder = holder;
        bindHolder();
    }
}
