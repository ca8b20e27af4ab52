/*
 * Translates game controller key codes to engine Keys using the configured keymap. The constructor
 * copies the keymap's keys into a sparse array once, so later keymap changes don't reach an
 * existing adapter. C, Z and the shoulder buttons are fixed to DISABLED, and any other code yields
 * UNASSIGNED.
 */
package org.tordavio.rvmengine.service.device.adapter;

import android.util.SparseArray;
import android.view.KeyEvent;

import javax.inject.Inject;

import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.domain.entity.Key;

class GameControllerAdapter implements DeviceAdapter {

    private final SparseArray<Key> defaultKeys;

    @Inject
    GameControllerAdapter(final Config config) {
        defaultKeys = new SparseArray<>();

        Config.Keymap keymap = config.getKeymap();

        defaultKeys.put(KeyEvent.KEYCODE_DPAD_UP, keymap.getUp());
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_LEFT, keymap.getLeft());
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_RIGHT, keymap.getRight());
        defaultKeys.put(KeyEvent.KEYCODE_DPAD_DOWN, keymap.getDown());
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_A, keymap.getA());
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_B, keymap.getB());
        // These buttons map to DISABLED, which is distinct from the UNASSIGNED default returned
        // for codes with no entry.
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_C, Key.DISABLED);
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_X, keymap.getX());
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_Y, keymap.getY());
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_Z, Key.DISABLED);
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_START, keymap.getStart());
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_SELECT, keymap.getSelect());
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_R1, Key.DISABLED);
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_R2, Key.DISABLED);
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_L1, Key.DISABLED);
        defaultKeys.put(KeyEvent.KEYCODE_BUTTON_L2, Key.DISABLED);
    }

    @Override
    public Key getKey(Integer androidKeyCode) {
        // The Integer is unboxed for the lookup; KEYCODE_BUTTON_THUMBL, for example, has no entry
        // and returns UNASSIGNED.
        return defaultKeys.get(androidKeyCode, Key.UNASSIGNED);
    }
}
