/*
 * Defines the emulator's controls: starting and pausing it, resetting it, key presses and
 * releases, saving and restoring its state as bytes, and capturing the screen.
 */
package org.tordavio.rvmengine.service.emulator;

import android.graphics.Bitmap;

import org.tordavio.rvmengine.domain.entity.Key;

public interface EmulatorService {

    void start();

    void pause();

    void resume();

    void reset();

    void keyDown(Key key);

    void keyUp(Key key);

    byte[] getState();

    void setState(byte[] state);

    Bitmap getScreenshot();
}
