/*
 * Checks end to end that the page and its Web Worker exchange messages. The exploded war is served
 * over a loopback HTTP server, headless Chromium opens index.html once, and Chromium's combined
 * output is collected into a shared log. Collection stops after four console lines or when the
 * output ends. Each test then looks for its expected messages in that log.
 */
package com.solvatia.demo.webworker;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Serves the exploded war at the web root, opens the page once in headless Chromium and reads
 * the console lines of the page and of its worker from Chromium's log.
 */
public class WebWorkerDemoIT {

  /**
   * Filled once by openPage before any test runs, then only read by the tests.
   */
  private static final StringBuilder log = new StringBuilder();

  @BeforeClass
  public static void openPage() throws Exception {
    // Port 0 lets the system choose a free port, which is read back to build the page URL.
    final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      final Path file = Paths.get("target/webworkerdemo" + exchange.getRequestURI().getPath());
      final boolean found = Files.isRegularFile(file);
      // Scripts get a JavaScript content type so the browser accepts them, including those the
      // worker loads through importScripts.
      if (file.toString().endsWith(".js")) {
        exchange.getResponseHeaders().set("Content-Type", "text/javascript");
      }
      // A length of -1 sends the 404 with no body.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
      if (found) {
        Files.copy(file, exchange.getResponseBody());
      }
      exchange.close();
    });
    server.start();
    final Process chromium = new ProcessBuilder("chromium", "--headless", "--no-sandbox",
        "--disable-gpu", "--no-first-run", "--disable-background-networking",
        "--user-data-dir=" + Files.createTempDirectory("chromium"), "--enable-logging=stderr",
        "--v=0", "http://127.0.0.1:" + server.getAddress().getPort() + "/index.html")
        .redirectErrorStream(true).start();
    // Kills Chromium after 60 seconds, so readLine returns null if fewer than four console lines
    // ever appear.
    CompletableFuture.delayedExecutor(60, TimeUnit.SECONDS).execute(chromium::destroy);
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(chromium.getInputStream()))) {
      int consoleLines = 0;
      // Four lines cover the two page messages and the two worker messages the tests expect.
      for (String line; consoleLines < 4 && (line = reader.readLine()) != null; ) {
        consoleLines += line.contains(":CONSOLE") ? 1 : 0;
        log.append(line).append('\n');
      }
    } finally {
      chromium.destroy();
      server.stop(0);
    }
  }

  @Test
  public void masterLogsTheWorkersReply() {
    assertTrue(log.toString(), log.indexOf("\"Master loaded!\"") >= 0
        && log.indexOf("\"Got Message from worker: Hello my dear Master!\"") >= 0);
  }

  @Test
  public void workerLogsTheMastersMessage() {
    assertTrue(log.toString(), log.indexOf("\"MyWebWorker loaded!\"") >= 0
        && log.indexOf("\"Got Message from the Master: Hello my dear worker!\"") >= 0);
  }
}
