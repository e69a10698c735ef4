/*
 * Page-side entry point: starts the worker from its compiled module script, logs each message the
 * worker sends back, and sends the worker a greeting.
 */
package com.solvatia.demo.webworker.client;

import com.google.gwt.core.client.EntryPoint;

public class WebWorkerDemo implements EntryPoint {

  @Override
  public void onModuleLoad() {
    Console.log("Master loaded!");

    final Worker myWorker = new Worker("/mywebworker.wkr/mywebworker.wkr.nocache.js");
    
    myWorker.addEventListener("message", 
      (MessageEvent m) -> Console.log("Got Message from worker: "+m.getData()));

    myWorker.postMessage("Hello my dear worker!");
  }
}
