/*
 * Read-only view of a browser message event; each getter reads the named JavaScript property, and
 * data holds the string sent by postMessage.
 */
package com.solvatia.demo.webworker.client;

import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsProperty;
import jsinterop.annotations.JsType;

@JsType(isNative = true, name = "MessageEvent", namespace = JsPackage.GLOBAL)
public class MessageEvent {

  @JsProperty(name = "data")
  public native String getData();

  @JsProperty(name = "origin")
  public native String getOrigin();

  @JsProperty(name = "wasClean")
  public native String wasClean();
}
