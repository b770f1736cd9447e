/*
 * Stand-in for InMobi's er (not served by Maven Central): the visibility tracker; c_2 is told which
 * tracked views became visible and which invisible.
 */
package com.inmobi.media;

import java.util.List;

public class er {
    public interface c_2 {
        void onVisibilityChanged(List<Integer> visible, List<Integer> invisible);
    }
}
