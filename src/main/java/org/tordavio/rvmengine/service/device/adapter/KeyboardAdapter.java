/*
 * Translates physical keyboard key codes to engine Keys through a fixed table built in the
 * constructor. Letters, digits, punctuation, function keys and modifiers each get an entry, and
 * the left and right modifier keys collapse onto the same Key. A later put on the same code
 * replaces the earlier one, so entry order matters only for repeated codes, and the arrow keys are
 * the repeated ones. Codes with no entry return UNASSIGNED.
 */
package org.tordavio.rvmengine.service.device.adapter;

import android.util.SparseArray;
import android.view.KeyEvent;

import javax.inject.Inject;

import org.tordavio.rvmengine.domain.entity.Key;

class KeyboardAdapter implements DeviceAdapter {

    /**
     * A sparse array keyed by Android key code. It holds no Config, so every keyboard adapter has
     * the same mapping.
     */
    private final SparseArray<Key> defaultKeys;

    @Inject
    KeyboardAdapter() {
        defaultKeys = new SparseArray<>();

        // Letters map one to one, so KEYCODE_Q gives KEY_Q.
        defaultKeys.put(KeyEvent.KEYCODE_A, Key.KEY_A);
        defaultKeys.put(KeyEvent.KEYCODE_B, Key.KEY_B);
        defaultKeys.put(KeyEvent.KEYCODE_C, Key.KEY_C);
        defaultKeys.put(KeyEvent.KEYCODE_D, Key.KEY_D);
        defaultKeys.put(KeyEvent.KEYCODE_E, Key.KEY_E);
        defaultKeys.put(KeyEvent.KEYCODE_F, Key.KEY_F);
        defaultKeys.put(KeyEvent.KEYCODE_G, Key.KEY_G);
        defaultKeys.put(KeyEvent.KEYCODE_H, Key.KEY_H);
        defaultKeys.put(KeyEvent.KEYCODE_I, Key.KEY_I);
        defaultKeys.put(KeyEvent.KEYCODE_J, Key.KEY_J);
        defaultKeys.put(KeyEvent.KEYCODE_K, Key.KEY_K);
        defaultKeys.put(KeyEvent.KEYCODE_L, Key.KEY_L);
        defaultKeys.put(KeyEvent.KEYCODE_M, Key.KEY_M);
        defaultKeys.put(KeyEvent.KEYCODE_N, Key.KEY_N);
        defaultKeys.put(KeyEvent.KEYCODE_O, Key.KEY_O);
        defaultKeys.put(KeyEvent.KEYCODE_P, Key.KEY_P);
        defaultKeys.put(KeyEvent.KEYCODE_Q, Key.KEY_Q);
        defaultKeys.put(KeyEvent.KEYCODE_R, Key.KEY_R);
        defaultKeys.put(KeyEvent.KEYCODE_S, Key.KEY_S);
        defaultKeys.put(KeyEvent.KEYCODE_T, Key.KEY_T);
        defaultKeys.put(KeyEvent.KEYCODE_U, Key.KEY_U);
        defaultKeys.put(KeyEvent.KEYCODE_V, Key.KEY_V);
        defaultKeys.put(KeyEvent.KEYCODE_W, Key.KEY_W);
        defaultKeys.put(KeyEvent.KEYCODE_X, Key.KEY_X);
        defaultKeys.put(KeyEvent.KEYCODE_Y, Key.KEY_Y);
        defaultKeys.put(KeyEvent.KEYCODE_Z, Key.KEY_Z);
        // The digits follow; KEYCODE_0 comes last, but order has no effect here since each code is
        // distinct.
        defaultKeys.put(KeyEvent.KEYCODE_1, Key.KEY_1);
        defaultKeys.put(KeyEvent.KEYCODE_2, Key.KEY_2);
        defaultKeys.put(KeyEvent.KEYCODE_3, Key.KEY_3);
        defaultKeys.put(KeyEvent.KEYCODE_4, Key.KEY_4);
        defaultKeys.put(KeyEvent.KEYCODE_5, Key.KEY_5);
        defaultKeys.put(KeyEvent.KEYCODE_6, Key.KEY_6);
        defaultKeys.put(KeyEvent.KEYCODE_7, Key.KEY_7);
        defaultKeys.put(KeyEvent.KEYCODE_8, Key.KEY_8);
        defaultKeys.put(KeyEvent.KEYCODE_9, Key.KEY_9);
        defaultKeys.put(KeyEvent.KEYCODE_0, Key.KEY_0);
        // The main enter key and the numeric keypad's enter are separate codes and yield RETURN
        // and ENTER_NUM respectively.
        defaultKeys.put(KeyEvent.KEYCODE_ENTER, Key.RETURN);
        defaultKeys.put(KeyEvent.KEYCODE_ESCAPE, Key.ESCAPE);
        // KEYCODE_DEL is Android's backspace key, and it maps to DELETE.
        defaultKeys.put(KeyEvent.KEYCODE_DEL, Key.DELETE);
        defaultKeys.put(KeyEvent.KEYCODE_TAB, Key.TAB);
        defaultKeys.put(KeyEvent.KEYCODE_SPACE, Key.SPACE);
        defaultKeys.put(KeyEvent.KEYCODE_MINUS, Key.MINUS);
        defaultKeys.put(KeyEvent.KEYCODE_AT, Key.AT);
        defaultKeys.put(KeyEvent.KEYCODE_LEFT_BRACKET, Key.LEFT_BRACKET);
        defaultKeys.put(KeyEvent.KEYCODE_RIGHT_BRACKET, Key.RIGHT_BRACKET);
        defaultKeys.put(KeyEvent.KEYCODE_SEMICOLON, Key.SEMICOLON);
        defaultKeys.put(KeyEvent.KEYCODE_BACKSLASH, Key.BACKSLASH);
        defaultKeys.put(KeyEvent.KEYCODE_COMMA, Key.COMMA);
        defaultKeys.put(KeyEvent.KEYCODE_PERIOD, Key.PERIOD);
        defaultKeys.put(KeyEvent.KEYCODE_SLASH, Key.SLASH);
        // Caps lock is a single table entry like any other key, and no toggle state is tracked
        // here.
        defaultKeys.put(KeyEvent.KEYCODE_CAPS_LOCK, Key.CAPS_LOCK);
        // F1 to F9 map to the engine keys with the same numbers.
        defaultKeys.put(KeyEvent.KEYCODE_F1, Key.F1);
        defaultKeys.put(KeyEvent.KEYCODE_F2, Key.F2);
        defaultKeys.put(KeyEvent.KEYCODE_F3, Key.F3);
        defaultKeys.put(KeyEvent.KEYCODE_F4, Key.F4);
        defaultKeys.put(KeyEvent.KEYCODE_F5, Key.F5);
        defaultKeys.put(KeyEvent.KEYCODE_F6, Key.F6);
        defaultKeys.put(KeyEvent.KEYCODE_F7, Key.F7);
        defaultKeys.put(KeyEvent.KEYCODE_F8, Key.F8);
        defaultKeys.put(KeyEvent.KEYCODE_F9, Key.F9);
        // The tenth function key is the engine's F0.
        defaultKeys.put(KeyEvent.KEYCODE_F10, Key.F0);
        defaultKeys.put(KeyEvent.KEYCODE_CLEAR, Key.CLR);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_RIGHT, Key.CURSOR_RIGHT);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_LEFT, Key.CURSOR_LEFT);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_DOWN, Key.CURSOR_DOWN);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_UP, Key.CURSOR_UP);
        defaultKeys.put(KeyEvent.KEYCODE_NUMPAD_ENTER, Key.ENTER_NUM);
        defaultKeys.put(KeyEvent.KEYCODE_FUNCTION, Key.F_DOT);
        // Both Ctrl keys return CTRL and both Shift keys return SHIFT, so callers can't tell left
        // from right.
        defaultKeys.put(KeyEvent.KEYCODE_CTRL_LEFT, Key.CTRL);
        defaultKeys.put(KeyEvent.KEYCODE_CTRL_RIGHT, Key.CTRL);
        defaultKeys.put(KeyEvent.KEYCODE_SHIFT_LEFT, Key.SHIFT);
        defaultKeys.put(KeyEvent.KEYCODE_SHIFT_RIGHT, Key.SHIFT);
        // These are the last writes for the DPAD codes and decide their final mapping.
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_UP, Key.JOY_UP);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_DOWN, Key.JOY_DOWN);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_LEFT, Key.JOY_LEFT);
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_RIGHT, Key.JOY_RIGHT);
    }

    @Override
    public Key getKey(Integer androidKeyCode) {
        // Unboxes the code and falls back to UNASSIGNED; KEYCODE_F11, for example, has no entry. A
        // null argument throws on unboxing.
        return defaultKeys.get(androidKeyCode, Key.UNASSIGNED);
    }
}
