/*
 * Checks what GameActivity applies from the packaged config and the device: the requested
 * orientation, the overscan sent to the emulator, the output rate capped at 48000, a running flag
 * that follows pause and resume, and that a restart after stop replaces the activity with a new
 * instance.
 */
package org.tordavio.rvmengine.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.tordavio.rvmengine.AppTestSupport;
import org.tordavio.rvmengine.AudioOutputShadow;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends AppTestSupport {

    @Test
    public void configuredOrientationAndOverscanApply() throws Exception {
        GameActivity game = startGame().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        // The overscan is stored as float bits in an int slot, so the int read by state() is
        // turned back into a float; delta 0 demands an exact match.
        assertEquals(0.6f, Float.intBitsToFloat(state(OFFSET_OVERSCAN)), 0f);
    }

    @Test
    public void audioRateIsCappedAt48000() throws Exception {
        // Set before startGame so the activity reads 96000; the shadow's reset puts 44100 back
        // later.
        AudioOutputShadow.outputSampleRate = 96000;
        startGame();
        assertEquals(48000, state(OFFSET_SAMPLE_RATE));
    }

    @Test
    public void emulatorPausesAndResumesWithTheActivity() throws Exception {
        ActivityController<GameActivity> game = startGame();
        game.pause();
        assertEquals(0, state(OFFSET_RUNNING));
        game.resume();
        assertEquals(1, state(OFFSET_RUNNING));
    }

    @Test
    public void restartStartsTheActivityAnew() throws Exception {
        ActivityController<GameActivity> game = startGame();
        // After onRestart, the activity finishes itself and starts a new GameActivity instead of
        // resuming.
        game.pause().stop().restart();
        assertTrue(game.get().isFinishing());
        Intent next = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
    }
}
