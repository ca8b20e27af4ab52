/*
 * Contract for getting the key adapter that serves a given input device id.
 */
package org.tordavio.rvmengine.service.device;

import org.tordavio.rvmengine.service.device.adapter.DeviceAdapter;

public interface DeviceService {

    DeviceAdapter getAdapter(final Integer deviceId);
}
