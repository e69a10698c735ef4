/*
 * Worker-side entry point: logs its startup, registers a listener that logs each message from the
 * page, then sends the page a greeting.
 */
package com.solvatia.demo.webworker.client;

import com.google.gwt.core.client.EntryPoint;

public class MyWebWorker implements EntryPoint {

  @Override
  public void onModuleLoad() {
    Console.log("MyWebWorker loaded!");

    final DedicatedWorkerGlobalScope self = DedicatedWorkerGlobalScope.get();
    self.addEventListener("message", 
      (MessageEvent m) -> Console.log("Got Message from the Master: "+m.getData()));

    self.postMessage("Hello my dear Master!");
  }
}
