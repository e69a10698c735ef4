/*
 * Maps a dedicated worker's global scope so worker code can listen for messages, reply to the page
 * that started it, and close itself; get reads the global self property.
 */
package com.solvatia.demo.webworker.client;

import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsProperty;
import jsinterop.annotations.JsType;

@JsType(isNative = true, name = "DedicatedWorkerGlobalScope", namespace = JsPackage.GLOBAL)
public class DedicatedWorkerGlobalScope {

  public native void addEventListener(String event, Handler eventHandler);
  /**
   * Delivers the string to the message listeners of the page's Worker object.
   */
  public native void postMessage(String data);
  public native void close();

  @JsOverlay
  public static final DedicatedWorkerGlobalScope get() {
      return Toolkit.get();
  }

  // Native accessor for the worker's global scope.
  private static class Toolkit {
    @JsProperty(namespace = JsPackage.GLOBAL, name = "self")
    public static native DedicatedWorkerGlobalScope get();
  }
}
