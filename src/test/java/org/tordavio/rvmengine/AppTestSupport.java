/*
 * Base for the Robolectric tests. Each test begins with the emulator reset and may swap the
 * packaged conf.json before launching the app from its launcher intent. start() builds whichever
 * activity class an intent names and drives it to resumed, and nextStartedActivity polls for the
 * following intent, so tests can walk from splash to game. Emulator state comes back as a byte
 * array, read either as little-endian ints at the OFFSET_ constants or as per-key flags past
 * OFFSET_HELD.
 */
package org.tordavio.rvmengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.domain.entity.Key;
import org.tordavio.rvmengine.service.emulator.EmulatorServiceImpl;

/**
 * Runs the app as Android does: from the manifest's launcher intent, following each started
 * activity, and reads the emulator stand-in's state (stubs/rvmengine.c lays it out).
 */
public abstract class AppTestSupport {

    /**
     * Byte offsets of 32-bit little-endian ints read by state(). OFFSET_HELD instead begins one
     * byte per key code.
     */
    protected static final int OFFSET_RUNNING = 4;
    protected static final int OFFSET_SAMPLE_RATE = 8;
    protected static final int OFFSET_OVERSCAN = 12;
    protected static final int OFFSET_LOG_COUNT = 16;
    private static final int OFFSET_HELD = 20;

    /**
     * Entry path inside the apk zip, so the assets/ prefix is part of the name.
     */
    private static final String CONFIG_ASSET = "assets/conf.json";

    protected Application app;
    /**
     * Set only by useConfig; while it is null, restoreAssets does nothing.
     */
    private ApkAssets[] originalAssets;

    @Before
    public void resetEmulator() {
        app = (Application) RuntimeEnvironment.getApplication();
        // Runs before every test, so assertions on state start from the reset state rather than
        // from what an earlier test left behind.
        new EmulatorServiceImpl(app).reset();
    }

    @After
    public void restoreAssets() {
        if (originalAssets != null) {
            // Putting the original list back keeps a swapped conf.json from leaking into the next
            // test.
            app.getAssets().setApkAssets(originalAssets, true);
        }
    }

    /**
     * Gives the app another conf.json (none when null): its resource apk is swapped for a copy.
     */
    protected void useConfig(String json) throws Exception {
        AssetManager assets = app.getAssets();
        originalAssets = assets.getApkAssets();
        // The clone is what gets edited, so the saved original array stays intact for
        // restoreAssets.
        ApkAssets[] replaced = originalAssets.clone();
        // Only the last ApkAssets entry is rewritten; it is treated as the app's own apk, and
        // earlier entries are kept as they are.
        int last = replaced.length - 1;
        File copy = File.createTempFile("app", ".apk");
        copy.deleteOnExit();
        try (ZipFile apk = new ZipFile(replaced[last].getAssetPath());
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(copy))) {
            for (Enumeration<? extends ZipEntry> e = apk.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // Every entry except conf.json is copied by name, so the copy differs from the
                // original only in that asset. New ZipEntry objects carry no sizes or method, so
                // the entries are recompressed with the default deflate.
                if (!entry.getName().equals(CONFIG_ASSET)) {
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    apk.getInputStream(entry).transferTo(out);
                }
            }
            // With null, no conf.json is written at all, which is how a missing config file is
            // produced.
            if (json != null) {
                out.putNextEntry(new ZipEntry(CONFIG_ASSET));
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The copy is loaded only after the try block has closed the stream, because the zip's
        // central directory is written on close.
        replaced[last] = ApkAssets.loadFromPath(copy.getPath());
        assets.setApkAssets(replaced, true);
    }

    protected Activity launchApp() throws Exception {
        // Resolves the launcher activity declared in the manifest, the same one a home screen tap
        // opens.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents work; for an
        // implicit one getComponent() is null.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned controller
        // holds a resumed activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits (real time: the splash uses a Timer) for the next activity that the app starts. */
    protected Intent nextStartedActivity(Activity from) throws InterruptedException {
        Intent intent = null;
        // At most 200 polls with 50 ms sleeps, about 10 s in total, since the Robolectric clock
        // does not advance a real Timer.
        for (int i = 0; i < 200 && intent == null; i++) {
            // Idling the main looper runs whatever the Timer posted back to it before the started
            // intent is checked.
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
        // Example: bytes 01 00 00 00 at OFFSET_RUNNING read as 1.
        return ByteBuffer.wrap(state).order(ByteOrder.LITTLE_ENDIAN).getInt(offset);
    }

    /** keyUp reaches the engine 20 ms late, on a Timer thread: waits up to 2 s for the state. */
    protected void assertHeld(Key key, boolean expected) throws InterruptedException {
        // Starts from the opposite value so the loop body runs at least once.
        boolean held = !expected;
        // 200 tries with 10 ms sleeps give the 2 s bound.
        for (int i = 0; i < 200 && held != expected; i++) {
            // One byte per key, indexed by the key code past OFFSET_HELD; any non-zero byte counts
            // as held.
            held = new EmulatorServiceImpl(app).getState()[OFFSET_HELD + key.getCode()] != 0;
            if (held != expected) {
                Thread.sleep(10);
            }
        }
        assertEquals(key.name(), expected, held);
    }
}
