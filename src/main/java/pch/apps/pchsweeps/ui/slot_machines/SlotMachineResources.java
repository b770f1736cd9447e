/*
 * Loads a Bitmap by name and leaves the lookup to implementers.
 */
package pch.apps.pchsweeps.ui.slot_machines;

import android.graphics.Bitmap;

public interface SlotMachineResources {

    Bitmap loadBitmap(String name);

}
