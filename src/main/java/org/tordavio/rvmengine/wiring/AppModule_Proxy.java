/*
 * Creates an AppModule through a static call and cannot itself be instantiated.
 */
package org.tordavio.rvmengine.wiring;

public final class AppModule_Proxy {
  private AppModule_Proxy() {
  }

  public static AppModule newInstance() {
    return new AppModule();
  }
}
