package org.tordavio.rvmengine.activity.game.layout;

import android.view.View;

import org.tordavio.rvmengine.activity.game.view.GamePadButtonView;
import org.tordavio.rvmengine.activity.game.view.GamePadView;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.domain.entity.Key;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

/**
 * Base for layouts that send input to the emulator service. Subclasses own the list returned by
 * getVirtualPadViews, and the setup helpers append to it.
 */
abstract class AbstractLayout implements Layout {

    private EmulatorService emulatorService;

    AbstractLayout(EmulatorService emulatorService) {
        this.emulatorService = emulatorService;
    }

    /**
     * Creates and adds a listener on the GamePadView to capture:
     * gamepad directionals (left, right, up, down) events
     * keymap is used to implicitly provide key codes to allow
     * retro button remapping
     *
     * @param view   the view to attach the listener
     * @param keymap the provider of view keycodes
     */
    void setupGamePad(GamePadView view, final Config.Keymap keymap) {
        // The keymap getter is called on each event, not once here. Each direction sends keyDown
        // on press and keyUp on release with the same key, so presses and releases stay paired.
        view.setOnClickListener(
                new GamePadView.OnClickListener() {

                    @Override
                    public void onPressLeft() {
                        emulatorService.keyDown(keymap.getLeft());
                    }

                    @Override
                    public void onPressRight() {
                        emulatorService.keyDown(keymap.getRight());
                    }

                    @Override
                    public void onPressUp() {
                        emulatorService.keyDown(keymap.getUp());
                    }

                    @Override
                    public void onPressDown() {
                        emulatorService.keyDown(keymap.getDown());
                    }

                    @Override
                    public void onReleaseLeft() {
                        emulatorService.keyUp(keymap.getLeft());
                    }

                    @Override
                    public void onReleaseRight() {
                        emulatorService.keyUp(keymap.getRight());
                    }

                    @Override
                    public void onReleaseUp() {
                        emulatorService.keyUp(keymap.getUp());
                    }

                    @Override
                    public void onReleaseDown() {
                        emulatorService.keyUp(keymap.getDown());
                    }
                }
        );
        // Added only after the listener is attached, so every listed view forwards input. The
        // subclass list must already exist, which holds because setup runs after construction.
        getVirtualPadViews().add(view);

    }

    /**
     * Creates and adds a listener on the GamePadButtonView to capture
     * press and release events of a single gamepad button.
     * A disabled key hides the button instead.
     *
     * @param view the view to attach the listener
     * @param key  the key to trigger
     */
    void setupButton(GamePadButtonView view, final Key key) {
        // A disabled key gets no listener and stays out of the pad list. INVISIBLE rather than
        // GONE keeps its space, so nearby buttons do not shift.
        if (key.equals(Key.DISABLED)) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        view.setOnClickListener(
                new GamePadButtonView.OnClickListener() {

                    @Override
                    public void onPress() {
                        emulatorService.keyDown(key);
                    }

                    @Override
                    public void onRelease() {
                        emulatorService.keyUp(key);
                    }
                }
        );
        getVirtualPadViews().add(view);

    }

}
