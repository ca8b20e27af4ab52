/*
 * Picks a DeviceAdapter from the source flags Android reports for a device. A game controller is
 * checked first, then a keyboard, and anything else gets one shared adapter that answers
 * UNASSIGNED for every code.
 */
package org.tordavio.rvmengine.service.device.adapter;

import android.view.InputDevice;

import javax.inject.Inject;

import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.domain.entity.Key;

public class DeviceAdapterFactory {

    /**
     * Holds no state, so one instance is shared by all calls.
     */
    private static final DeviceAdapter DEFAULT_DEVICE_ADAPTER = new DefaultDeviceAdapter();

    @Inject
    Config config;

    @Inject
    DeviceAdapterFactory() {
    }

    public DeviceAdapter makeAdapter(final Integer deviceId) {
        final int sources = InputDevice.getDevice(deviceId).getSources();
        // The controller test runs first, so a device that reports both gamepad and keyboard
        // sources gets a GameControllerAdapter.
        if (isGameController(sources)) {
            return new GameControllerAdapter(config);
        } else if (isKeyboard(sources)) {
            return new KeyboardAdapter();
        }
        return DEFAULT_DEVICE_ADAPTER;
    }

    private boolean isGameController(final int sources) {
        // Compares the masked bits with the whole constant, so every bit of that source constant
        // must be present, not just any one of them.
        return (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                || (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
    }

    private boolean isKeyboard(final int sources) {
        return (sources & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD;
    }

    private static class DefaultDeviceAdapter implements DeviceAdapter {

        @Override
        public Key getKey(Integer androidKeyCode) {
            return Key.UNASSIGNED;
        }
    }
}
