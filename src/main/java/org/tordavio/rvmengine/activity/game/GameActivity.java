/*
 * Hosts a running emulator session. onCreate injects dependencies, sets up the layout, starts the
 * emulator and applies config settings; onPause and onResume pause and resume it, and user
 * settings are reapplied on every resume. Key events are translated per input device into emulator
 * keys, and unassigned keys return false so the system handles them. Back must be pressed twice
 * within two seconds to exit, and coming back after the activity was stopped recreates it through
 * onRestart.
 */
package org.tordavio.rvmengine.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.savegame.SaveGameActivity;
import org.tordavio.rvmengine.activity.settings.SettingsActivity;
import org.tordavio.rvmengine.domain.entity.Key;
import org.tordavio.rvmengine.service.device.DeviceService;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public class GameActivity extends AppActivity {

    @Inject
    EmulatorService emulatorService;

    @Inject
    DeviceService deviceService;

    @Inject
    Layout layout;

    @Inject
    @Named("ConfigSettings")
    List<Setting> configSettings;

    @Inject
    @Named("UserSettings")
    List<Setting> userSettings;

    /**
     * Set by a first Back press and cleared by a delayed runnable two seconds later; a second
     * press while it is set exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Kept so the exit confirmation toast can be cancelled when the app closes.
     */
    Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject dependencies
        AndroidInjection.inject(this);

        // Configure the Layout
        layout.setup(this);

        // Start the Emulator
        emulatorService.start();

        // Apply ConfigSettings to the Layout
        for (Setting setting : configSettings) {
            // Applied once, after the emulator has started; user settings, by contrast, run on
            // every resume.
            setting.apply(this, layout);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pause the emulator
        emulatorService.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Apply UserSettings to the Layout
        for (Setting setting : userSettings) {
            // onResume follows onCreate, so on first launch user settings are applied after the
            // config settings.
            setting.apply(this, layout);
        }

        // Resume the emulator
        emulatorService.resume();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Restart the Activity
        this.finish();
        // Finishing and restarting with the same intent replaces this instance, so the new one
        // runs onCreate again, including emulatorService.start.
        this.startActivity(this.getIntent());
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Exit game
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                if (toast != null) {
                    toast.cancel();
                }
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
                return true;
            }
            // Example: a press at 0 s sets the flag and shows the toast, a press at 1.5 s exits,
            // and a press at 2.5 s counts as a first press again.
            doubleBackToExitPressedOnce = true;
            toast = Toast.makeText(this, R.string.game_confirm_exit, Toast.LENGTH_SHORT);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { doubleBackToExitPressedOnce = false; }
            }, 2000);
        }
        // Get key from keycode by InputAdapter
        Key key = deviceService.getAdapter(event.getDeviceId()).getKey(keyCode);
        // A first Back press does not return early and also reaches this lookup, so a Back key
        // mapped to an emulator key is sent as a key down too.
        if (Key.UNASSIGNED.equals(key)) {
            return false;
        } else {
            // Set a key down state at the emulator
            emulatorService.keyDown(key);
            return true;
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        // Get key from keycode by InputAdapter
        Key key = deviceService.getAdapter(event.getDeviceId()).getKey(keyCode);
        // Uses the same adapter lookup as onKeyDown, so each key down sent to the emulator is
        // paired with a key up for the same key.
        if (Key.UNASSIGNED.equals(key)) {
            return false;
        } else {
            // Set a key up state at the emulator
            emulatorService.keyUp(key);
            return true;
        }
    }

    public void toggleSoftKeyboard(View view) {
        // The View parameter lets a layout click bind to this; the work is done by the no-argument
        // overload.
        toggleSoftKeyboard();
    }

    public void showSaveGameActivity(View view) {
        Intent intent = new Intent(this, SaveGameActivity.class);
        startActivity(intent);
    }

    public void showSettingsActivity(View view) {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }
}
