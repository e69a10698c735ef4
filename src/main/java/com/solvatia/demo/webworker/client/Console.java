/*
 * Exposes the browser's global console to Java; static overlays read the global console property
 * through a nested native accessor and pass the text to its native log method.
 */
package com.solvatia.demo.webworker.client;

import jsinterop.annotations.JsMethod;
import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsProperty;
import jsinterop.annotations.JsType;

@JsType(isNative = true, name = "Console", namespace = JsPackage.GLOBAL)
public class Console {

  /**
   * Private so that callers use the static log overlay instead.
   */
  @JsMethod(name = "log")
  private native void nativeLog(String data);

  @JsOverlay
  public static final void log(final String data) {
    Toolkit.get().nativeLog(data);
  }

  // Native accessor for the global console instance.
  private static class Toolkit {
    @JsProperty(namespace = JsPackage.GLOBAL, name = "console")
    public static native Console get();
  }

  @JsOverlay
  public static final Console get() {
    return Toolkit.get();
  }

}
