/*
 * Stand-in for the ad SDK's DraraTixRequiredInformationActivity (the SDK is not served; its package
 * holds no such file): the form that asks for required information, with the members the app's
 * date-picker listeners (app.ui.listeners2) use: the picked date h (year a, zero-based month b,
 * day c, starting at today), the calendar i that formats it, the open picker l, and b, which hands
 * the picker the listener given; for the form's submit button (MultiClickListener): c the layout
 * that holds the fields (each tagged with its requirement), n set once the answers are being
 * submitted, and k the scope the submission (b0_2) runs in.
 */
package com.draratix.android.sdk.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.LinearLayout;

import java.util.Calendar;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class DraraTixRequiredInformationActivity extends Activity {
    public final PickedDate h = new PickedDate();
    public final Calendar i = Calendar.getInstance();
    public DatePickerDialog l;
    public LinearLayout c;
    public boolean n;
    public final CoroutineScope k = CoroutineScopeKt.MainScope();

    public static DatePickerDialog.OnDateSetListener b(DatePickerDialog.OnDateSetListener listener) {
        return listener;
    }

    public static final class PickedDate {
        public int a;
        public int b;
        public int c;

        PickedDate() {
            Calendar today = Calendar.getInstance();
            a = today.get(Calendar.YEAR);
            b = today.get(Calendar.MONTH);
            c = today.get(Calendar.DAY_OF_MONTH);
        }
    }
}
