package backend;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * The device's Google Play services as the advertising id client reaches them: the device's advertising id (made once
 * per device, ad tracking not limited). Robolectric's device has no Play services (their packages must carry
 * Google's signature), so tests of jobs that read the id answer for them with this shadow:
 * {@code @Config(shadows = ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")}.
 */
@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {

    private static final String DEVICE_ADVERTISING_ID = UUID.randomUUID().toString();

    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(DEVICE_ADVERTISING_ID, false);
    }
}
