/*
 * Hands out one DeviceAdapter per physical input device, building it through DeviceAdapterFactory
 * on the first request and reusing it afterwards.
 */
package org.tordavio.rvmengine.service.device;

import android.view.InputDevice;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.tordavio.rvmengine.service.device.adapter.DeviceAdapter;
import org.tordavio.rvmengine.service.device.adapter.DeviceAdapterFactory;

public class DeviceServiceImpl implements DeviceService {

    private DeviceAdapterFactory adapterFactory;
    /**
     * Keyed by the device descriptor, not the numeric id, so ids that share a descriptor share one
     * adapter.
     */
    private Map<String, DeviceAdapter> adapters;

    @Inject
    public DeviceServiceImpl(DeviceAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
        this.adapters = new HashMap<>();
    }

    @Override
    public DeviceAdapter getAdapter(Integer deviceId) {
        String uniqueId = getUniqueId(deviceId);
        DeviceAdapter result = adapters.get(uniqueId);
        // The factory is asked only on a cache miss, so keymap changes made after the first
        // request don't reach a controller adapter that is already cached.
        if (result == null) {
            result = adapterFactory.makeAdapter(deviceId);
            adapters.put(uniqueId, result);
        }
        return result;
    }

    private String getUniqueId(final int deviceId) {
        return InputDevice.getDevice(deviceId).getDescriptor();
    }
}
