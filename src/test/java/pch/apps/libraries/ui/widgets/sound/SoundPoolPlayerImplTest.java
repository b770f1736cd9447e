package pch.apps.libraries.ui.widgets.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import pch.apps.pchsweeps.R;

/**
 * A screen loads its sounds, is told when they are ready, and plays one: nothing is heard while the
 * user has sound off, and the sound plays once it is on again.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundPoolPlayerImplTest {

    @Test
    public void playsLoadedSoundsOnlyWhileSoundIsOn() {
        boolean[] soundOn = {false};
        SoundPlayerController controller = new SoundPlayerController() {
            @Override
            public void setSoundEnabled(boolean isEnabled) {
                soundOn[0] = isEnabled;
            }

            @Override
            public boolean isSoundEnabled() {
                return soundOn[0];
            }
        };
        SoundPoolPlayerImpl player = new SoundPoolPlayerImpl(RuntimeEnvironment.getApplication(), controller);
        ShadowSoundPool pool = shadowOf(player.soundPool);

        int[] reported = {0};
        int expected = player.loadSounds(new int[] {R.raw.big_win_1}, (resourceId, success) -> {
            assertEquals(R.raw.big_win_1, resourceId);
            assertTrue(success);
            reported[0]++;
        });
        pool.notifyResourceLoaded(R.raw.big_win_1, true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, expected);
        assertEquals(1, reported[0]);

        player.playSound(R.raw.big_win_1);
        assertFalse(pool.wasResourcePlayed(R.raw.big_win_1));

        player.toggle();
        assertTrue(player.isSoundAllowed());
        player.playSound(R.raw.big_win_1);
        assertTrue(pool.wasResourcePlayed(R.raw.big_win_1));
    }
}
