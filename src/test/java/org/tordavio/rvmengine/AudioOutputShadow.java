/*
 * Replaces AudioSystem's hidden primary output rate query under Robolectric with a settable static
 * value, so tests can give the app any device rate. reset restores 44100 together with the parent
 * shadow's own state.
 */
package org.tordavio.rvmengine;

import android.media.AudioSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAudioSystem;

/**
 * Host setup: a device reports its audio output rate, Robolectric's AudioSystem answers 0.
 */
@Implements(value = AudioSystem.class, isInAndroidSdk = false)
public class AudioOutputShadow extends ShadowAudioSystem {

    public static final int DEFAULT_RATE = 44100;
    /**
     * Static and mutable, so a value set by one test lasts until reset runs.
     */
    public static int outputSampleRate = DEFAULT_RATE;

    @Implementation
    protected static int getPrimaryOutputSamplingRate() {
        return outputSampleRate;
    }

    @Resetter
    public static void reset() {
        ShadowAudioSystem.reset();
        outputSampleRate = DEFAULT_RATE;
    }
}
