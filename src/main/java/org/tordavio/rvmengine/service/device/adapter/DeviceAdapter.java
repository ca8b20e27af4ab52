/*
 * Maps an Android key code to the engine's Key for one kind of device.
 */
package org.tordavio.rvmengine.service.device.adapter;

import org.tordavio.rvmengine.domain.entity.Key;

public interface DeviceAdapter {

    Key getKey(final Integer androidKeyCode);
}
