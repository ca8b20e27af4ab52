/*
 * Drives a native emulator through JNI methods from the rvmengine library, which is loaded once
 * when the class initializes. start reads the device's output sample rate and opens audio with the
 * app's assets. Key presses go to native code at once, but releases are queued on one static
 * daemon timer that all instances share. pause, resume, reset and the state accessors call native
 * code directly.
 */
package org.tordavio.rvmengine.service.emulator;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.AudioManager;

import java.nio.IntBuffer;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.tordavio.rvmengine.domain.entity.Key;

public class EmulatorServiceImpl implements EmulatorService {
    private static final int DEFAULT_SAMPLE_RATE = 48000;

    /**
     * One thread delivers every delayed key release.
     */
    private static final Timer KEY_UP_TIMER = new Timer(true);

    private Context context;

    @Inject
    public EmulatorServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int sampleRate = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
        // Caps the rate at DEFAULT_SAMPLE_RATE: a device reporting 44100 opens audio at 44100, and
        // one reporting 96000 opens it at 48000.
        int optimalSampleRate = Math.min(DEFAULT_SAMPLE_RATE, sampleRate);

        openAudio(context.getAssets(), optimalSampleRate);
    }

    @Override
    public void keyDown(Key key) {
        keyDown(key.getCode());
    }

    @Override
    public void keyUp(Key key) {
        // The release reaches native code about 20 ms after this call, on the KEY_UP_TIMER thread
        // rather than the caller's.
        KEY_UP_TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                keyUp(key.getCode());
            }
        }, 20);
    }

    @Override
    public Bitmap getScreenshot() {
        // At 832 by 576 the native array must hold at least 479,232 ints, or copyPixelsFromBuffer
        // throws; the pixels are copied as raw bytes with no colour conversion.
        Bitmap bitmap = Bitmap.createBitmap(832, 576, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(getPixelsFromBuffer()));
        return bitmap;
    }

    private native void openAudio(AssetManager assetManager, int sampleRate);

    private native int[] getPixelsFromBuffer();

    private native void keyDown(int keyCode);

    private native void keyUp(int keyCode);

    @Override
    public native void pause();

    @Override
    public native void resume();

    @Override
    public native void reset();

    @Override
    public native byte[] getState();

    @Override
    public native void setState(byte[] state);

    static {
        // Runs before any native method of this class can be reached; if the library is missing,
        // class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("rvmengine");
    }
}
