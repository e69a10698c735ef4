/*
 * Java lambda type handed to JavaScript as a plain message event callback.
 */
package com.solvatia.demo.webworker.client;

import jsinterop.annotations.JsFunction;

@JsFunction
@FunctionalInterface
public interface Handler {

  void handle(MessageEvent event);
}
