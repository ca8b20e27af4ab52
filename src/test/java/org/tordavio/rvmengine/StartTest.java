/*
 * Checks the two ways the app starts. With the packaged config, the launcher opens SplashActivity,
 * which later opens GameActivity with the emulator running at the default audio rate. With a
 * config that disables the splash, the launcher activity finishes without inflating its splash
 * view and starts GameActivity directly.
 */
package org.tordavio.rvmengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.activity.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void launcherShowsSplashThenGame() throws Exception {
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        ColorDrawable background = (ColorDrawable) splash.findViewById(R.id.splash).getBackground();
        // An exact ARGB match, so any change to the splash colour fails this line.
        assertEquals(0xFF1A237E, background.getColor());

        GameActivity game = followToGame(splash).get();
        assertTrue(game.findViewById(R.id.gamepad).isShown());
        assertEquals(1, state(OFFSET_RUNNING));
        // The shadowed rate of 44100 is below the 48000 cap, so it reaches the emulator unchanged.
        assertEquals(AudioOutputShadow.DEFAULT_RATE, state(OFFSET_SAMPLE_RATE));
    }

    @Test
    public void disabledSplashOpensTheGameAtOnce() throws Exception {
        useConfig("{\"splash\": {\"enabled\": false}, \"layout\": {}, \"keymap\": {}, \"video\": {}}");
        Activity splash = launchApp();
        assertTrue(splash.isFinishing());
        // A null lookup shows the splash layout was never set, not merely hidden.
        assertNull(splash.findViewById(R.id.splash));
        // No waiting is needed here: the game intent is already queued when setup() returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
    }
}
