package pch.apps.pchsweeps.ui.util;

import android.content.Intent;

public class PendingActivityOnResult {
    /**
     * The integer data code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     */
    public final int requestCode;

    /**
     * The integer result code returned by the child activity through its setResult().
     */
    public final int resultCode;

    /**
     * An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    public final Intent data;

    public PendingActivityOnResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
