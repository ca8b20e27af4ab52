package org.tordavio.rvmengine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.service.emulator.EmulatorServiceImpl;

/**
 * Runs the app as Android does: from the manifest's launcher intent, following each started
 * activity, and reads the emulator stand-in's state (stubs/rvmengine.c lays it out).
 */
public abstract class AppTestSupport {

    static final int OFFSET_RUNNING = 4;
    static final int OFFSET_SAMPLE_RATE = 8;
    static final int OFFSET_OVERSCAN = 12;
    static final int OFFSET_LOG_COUNT = 16;
    static final int OFFSET_HELD = 20;

    protected Application app;

    @Before
    public void resetEmulator() {
        app = (Application) RuntimeEnvironment.getApplication();
        new EmulatorServiceImpl(app).reset();
    }

    protected Activity launchApp() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits (real time: the splash uses a Timer) for the next activity that the app starts. */
    protected Intent nextStartedActivity(Activity from) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("no activity started", intent);
        return intent;
    }

    protected ActivityController<GameActivity> followToGame(Activity splash) throws Exception {
        return start(nextStartedActivity(splash));
    }

    protected ActivityController<GameActivity> startGame() throws Exception {
        return followToGame(launchApp());
    }

    protected int state(int offset) {
        byte[] state = new EmulatorServiceImpl(app).getState();
        return ByteBuffer.wrap(state).order(ByteOrder.LITTLE_ENDIAN).getInt(offset);
    }

    protected boolean held(int keyCode) throws InterruptedException {
        Thread.sleep(60); // keyUp reaches the engine 20 ms late, on a Timer thread
        return new EmulatorServiceImpl(app).getState()[OFFSET_HELD + keyCode] != 0;
    }
}
