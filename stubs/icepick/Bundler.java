/*
 * Stand-in for icepick's Bundler (not served by Maven Central): puts one value into a Bundle under
 * a key and gets it back; the $$Icepick helpers hand it the fields that carry @State(SomeBundler).
 */
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
