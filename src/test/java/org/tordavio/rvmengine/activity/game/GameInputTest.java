/*
 * Exercises every input path into the emulator: touches on the drawn d-pad and buttons, the
 * one-touch and two-button layouts chosen by conf.json, physical keys sent by specific devices,
 * the back-to-exit toast, the soft keyboard button and the pressed colours drawn on the pad. Held
 * keys are read from emulator state through assertHeld, which waits because releases arrive late,
 * and some tests also check the emulator's log count.
 */
package org.tordavio.rvmengine.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowToast;
import org.tordavio.rvmengine.AppTestSupport;
import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.domain.entity.Key;

@RunWith(RobolectricTestRunner.class)
public class GameInputTest extends AppTestSupport {

    /**
     * Device ids registered with the shadow InputManager in startGameWithDevices and passed as the
     * KeyEvent device id, so each key event comes from a known device.
     */
    private static final int KEYBOARD = 1;
    private static final int GAMEPAD = 2;

    /**
     * %s takes the layout type. The keymap maps a and b to letter keys and disables x, which the
     * layout tests below rely on.
     */
    private static final String CONFIG = "{\"splash\": {\"enabled\": false}, \"layout\": {\"type\": \"%s\"},"
            + " \"keymap\": {\"a\": \"key_a\", \"b\": \"key_b\", \"x\": \"disabled\"}, \"video\": {}}";

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0; x and y are relative to the view that
        // receives the event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void press(View view, int action) {
        // Presses at the view's centre, so the touch lands on the button whatever its size.
        touch(view, action, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    @Test
    public void dpadTouchAndSlidePressAndReleaseDirections() throws Exception {
        GameActivity game = startGame().get();
        View pad = game.findViewById(R.id.gamepad);
        // The width alone serves both axes, so the pad is treated as square.
        float w = pad.getWidth();

        // (w/2, w/10) lies near the top-centre edge, in the up zone; the later points at 0.9w and
        // 0.1w reach right, down and left.
        touch(pad, MotionEvent.ACTION_DOWN, w / 2, w / 10);
        assertHeld(Key.JOY_UP, true);
        touch(pad, MotionEvent.ACTION_MOVE, w * 0.9f, w / 2);
        // Sliding the same finger switches direction: up is released and right is pressed without
        // lifting.
        assertHeld(Key.JOY_UP, false);
        assertHeld(Key.JOY_RIGHT, true);
        touch(pad, MotionEvent.ACTION_MOVE, w / 2, w * 0.9f);
        assertHeld(Key.JOY_DOWN, true);
        touch(pad, MotionEvent.ACTION_MOVE, w / 10, w / 2);
        assertHeld(Key.JOY_LEFT, true);
        assertHeld(Key.JOY_DOWN, false);
        touch(pad, MotionEvent.ACTION_UP, w / 10, w / 2);
        assertHeld(Key.JOY_LEFT, false);
        // After this gesture the log count is exactly 4, so a duplicate event sent while sliding
        // would show up here.
        assertEquals(4, state(OFFSET_LOG_COUNT));

        touch(pad, MotionEvent.ACTION_DOWN, w / 2, w / 10);
        // A cancel must release the direction just as an up does; otherwise the key would stay
        // held after the system takes the gesture away.
        touch(pad, MotionEvent.ACTION_CANCEL, w / 2, w / 10);
        assertHeld(Key.JOY_UP, false);
    }

    @Test
    public void padButtonsSendTheirKeys() throws Exception {
        GameActivity game = startGame().get();
        // Parallel arrays: each pad button id and the key the packaged config sends for it.
        int[] ids = {R.id.a, R.id.b, R.id.x, R.id.y, R.id.start, R.id.select};
        Key[] keys = {Key.JOY_FIRE1, Key.JOY_FIRE2, Key.SPACE, Key.RETURN, Key.F1, Key.ESCAPE};
        for (int i = 0; i < ids.length; i++) {
            View button = game.findViewById(ids[i]);
            press(button, MotionEvent.ACTION_DOWN);
            assertHeld(keys[i], true);
            press(button, MotionEvent.ACTION_UP);
            assertHeld(keys[i], false);
        }
        press(game.findViewById(R.id.a), MotionEvent.ACTION_DOWN);
        // Cancel releases a pressed button as well.
        press(game.findViewById(R.id.a), MotionEvent.ACTION_CANCEL);
        assertHeld(Key.JOY_FIRE1, false);
    }

    @Test
    public void disabledButtonIsHiddenAndSendsNothing() throws Exception {
        useConfig(String.format(CONFIG, "gamepad"));
        GameActivity game = startGame().get();
        View x = game.findViewById(R.id.x);
        // The disabled button stays in the layout but is INVISIBLE, so it still takes up its
        // space.
        assertEquals(View.INVISIBLE, x.getVisibility());
        press(x, MotionEvent.ACTION_DOWN);
        // A zero log count shows that the press sent no key.
        assertEquals(0, state(OFFSET_LOG_COUNT));
    }

    @Test
    public void oneTouchSendsTheKeymapsA() throws Exception {
        useConfig(String.format(CONFIG, "onetouch"));
        // one_touch sends the keymap's a entry, KEY_A, held from press until release or cancel.
        GameActivity game = startGame().get();
        View oneTouch = game.findViewById(R.id.one_touch);
        press(oneTouch, MotionEvent.ACTION_DOWN);
        assertHeld(Key.KEY_A, true);
        press(oneTouch, MotionEvent.ACTION_UP);
        assertHeld(Key.KEY_A, false);
        press(oneTouch, MotionEvent.ACTION_DOWN);
        press(oneTouch, MotionEvent.ACTION_CANCEL);
        assertHeld(Key.KEY_A, false);
    }

    @Test
    public void twoButtonsLayoutHasAAndBOnly() throws Exception {
        useConfig(String.format(CONFIG, "twobuttons"));
        GameActivity game = startGame().get();
        // This layout has neither the d-pad nor an x button, so both lookups return null.
        assertNull(game.findViewById(R.id.gamepad));
        assertNull(game.findViewById(R.id.x));
        press(game.findViewById(R.id.b), MotionEvent.ACTION_DOWN);
        assertHeld(Key.KEY_B, true);
        // b stays held while a is pressed, so both keys are held at the same time.
        press(game.findViewById(R.id.a), MotionEvent.ACTION_DOWN);
        assertHeld(Key.KEY_A, true);
    }

    private GameActivity startGameWithDevices() throws Exception {
        InputManager inputManager = (InputManager) app.getSystemService(Context.INPUT_SERVICE);
        // Registers a keyboard and a gamepad under the ids used in the key events below, before
        // the game starts.
        shadowOf(inputManager).addInputDevice(InputDeviceBuilder.newBuilder().setId(KEYBOARD)
                .setDescriptor("keyboard").setSources(InputDevice.SOURCE_KEYBOARD).build());
        shadowOf(inputManager).addInputDevice(InputDeviceBuilder.newBuilder().setId(GAMEPAD)
                .setDescriptor("gamepad").setSources(InputDevice.SOURCE_GAMEPAD).build());
        return startGame().get();
    }

    private static boolean key(GameActivity game, int device, int action, int keyCode) {
        long now = SystemClock.uptimeMillis();
        // Repeat, meta state and scan code are 0, and the device id is as given; the return value
        // tells whether the activity consumed the key.
        return game.dispatchKeyEvent(new KeyEvent(now, now, action, keyCode, 0, 0, device, 0));
    }

    @Test
    public void physicalKeysGoThroughTheirDeviceAdapters() throws Exception {
        GameActivity game = startGameWithDevices();
        assertTrue(key(game, KEYBOARD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q));
        assertHeld(Key.KEY_Q, true);
        assertTrue(key(game, KEYBOARD, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Q));
        assertHeld(Key.KEY_Q, false);

        assertTrue(key(game, GAMEPAD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        assertHeld(Key.JOY_FIRE1, true);
        assertTrue(key(game, GAMEPAD, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
        assertHeld(Key.JOY_FIRE1, false);

        // Keys with no mapping are not consumed and dispatch returns false, which leaves them to
        // the system, as with volume.
        assertFalse(key(game, GAMEPAD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_MODE));
        assertFalse(key(game, KEYBOARD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The count matches the two mapped keys; the two unmapped keys left no entry.
        assertEquals(2, state(OFFSET_LOG_COUNT));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        GameActivity game = startGameWithDevices();
        key(game, KEYBOARD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the confirm toast.
        assertEquals(game.getString(R.string.game_confirm_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        // 2.1 s passes, beyond the two-second window, so the next back counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        key(game, KEYBOARD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(game.isFinishing());

        // 1 s later falls inside the window opened by the previous back, so this one finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        key(game, KEYBOARD, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(game.isFinishing());
    }

    @Test
    public void keyboardButtonTogglesTheSoftKeyboard() throws Exception {
        GameActivity game = startGame().get();
        InputMethodManager ime = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);
        game.findViewById(R.id.button_keyboard).performClick();
        // Two clicks show and then hide the keyboard, following the toggle behaviour of
        // toggleSoftKeyboard.
        assertTrue(shadowOf(ime).isSoftInputVisible());
        game.findViewById(R.id.button_keyboard).performClick();
        assertFalse(shadowOf(ime).isSoftInputVisible());
    }

    private static int pixel(View view, int x, int y) {
        // Draws the view into an offscreen ARGB bitmap and samples one pixel, so the check reads
        // what onDraw actually painted.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void padIsDrawnInItsPressedColoursWhileHeld() throws Exception {
        GameActivity game = startGame().get();
        View a = game.findViewById(R.id.a);
        // Centre of the a button, using the width for both coordinates.
        int c = a.getWidth() / 2;
        assertEquals(game.getColor(R.color.button_a_released), pixel(a, c, c));
        press(a, MotionEvent.ACTION_DOWN);
        assertEquals(game.getColor(R.color.button_pressed), pixel(a, c, c));
        press(a, MotionEvent.ACTION_UP);
        assertEquals(game.getColor(R.color.button_a_released), pixel(a, c, c));

        View pad = game.findViewById(R.id.gamepad);
        int w = pad.getWidth();
        touch(pad, MotionEvent.ACTION_DOWN, w / 2, w / 10);
        // Pressing up colours the up zone, while the down zone at w - w/10 keeps the released
        // colour.
        assertEquals(game.getColor(R.color.pad_pressed), pixel(pad, w / 2, w / 10));
        assertEquals(game.getColor(R.color.pad_released), pixel(pad, w / 2, w - w / 10));
    }
}
