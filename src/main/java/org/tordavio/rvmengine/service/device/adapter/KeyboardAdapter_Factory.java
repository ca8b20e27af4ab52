/*
 * Supplies KeyboardAdapter for Dagger. One shared factory instance is enough because construction
 * needs no inputs, but each get builds a new adapter.
 */
package org.tordavio.rvmengine.service.device.adapter;

import dagger.internal.Factory;

public final class KeyboardAdapter_Factory implements Factory<KeyboardAdapter> {
  private static final KeyboardAdapter_Factory INSTANCE = new KeyboardAdapter_Factory();

  @Override
  public KeyboardAdapter get() {
    return new KeyboardAdapter();
  }

  public static KeyboardAdapter_Factory create() {
    return INSTANCE;
  }

  public static KeyboardAdapter newInstance() {
    return new KeyboardAdapter();
  }
}
