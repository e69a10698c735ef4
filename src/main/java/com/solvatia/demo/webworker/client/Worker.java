/*
 * Binds the browser Worker type; the empty Java constructor becomes a call to the JavaScript
 * Worker constructor, which loads the script at the given URL.
 */
package com.solvatia.demo.webworker.client;

import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;

@JsType(isNative = true, name = "Worker", namespace = JsPackage.GLOBAL)
public class Worker {

  public Worker(String url) { }

  public native void addEventListener(String event, Handler eventHandler);
  public native void postMessage(String data);
  public native void terminate();
}
