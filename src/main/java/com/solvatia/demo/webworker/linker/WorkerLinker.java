package com.solvatia.demo.webworker.linker;

import com.google.gwt.core.ext.LinkerContext;
import com.google.gwt.core.linker.CrossSiteIframeLinker;

/**
 * Links a module to run inside a dedicated Web Worker, which has no window, document, script tags
 * or iframes: the worker scope stands for both, and the code is loaded with importScripts.
 */
public class WorkerLinker extends CrossSiteIframeLinker {

  @Override
  protected boolean shouldUseSelfForWindowAndDocument(final LinkerContext context) {
    return true;
  }

  @Override
  protected String getJsProcessMetas(final LinkerContext context) {
    return "com/google/gwt/core/ext/linker/impl/processMetasNull.js";
  }

  @Override
  protected String getJsComputeScriptBase(final LinkerContext context) {
    return "function computeScriptBase() {"
        + " return $wnd.location.href.replace(/[^\\/]*$/, ''); }";
  }

  // The compiled code starts from the global $wnd, so the worker scope is made that global.
  @Override
  protected String getJsInstallScript(final LinkerContext context) {
    return "function installScript(filename) { $wnd.$wnd = $wnd; importScripts(filename); }";
  }
}
