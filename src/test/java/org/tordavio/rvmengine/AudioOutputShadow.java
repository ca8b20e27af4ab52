package org.tordavio.rvmengine;

import android.media.AudioSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioSystem;

/**
 * Host setup: a device reports its audio output rate, Robolectric's AudioSystem answers 0.
 */
@Implements(value = AudioSystem.class, isInAndroidSdk = false)
public class AudioOutputShadow extends ShadowAudioSystem {

    public static final int OUTPUT_SAMPLE_RATE = 44100;

    @Implementation
    protected static int getPrimaryOutputSamplingRate() {
        return OUTPUT_SAMPLE_RATE;
    }
}
