/*
 * Each test gets a fresh loopback server on a free port and points the static HttpUtil.baseUrl at
 * it. The server records every request as "METHOD uri body". The tests then drive ApiPath.get and
 * ApiPath.post and compare the callback results with the recorded requests. Callbacks are
 * delivered through the main looper, so waitFor has to idle that looper for results to appear.
 * After each test the base URL is put back and the server is stopped.
 */
package com.example.xiaoshuo.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ApiPath against a loopback server: paths under fail/ answer 500, a GET answers "got " and its
 * path and query, a POST answers "posted " and its body.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiPathTest {

    private HttpServer server;
    /**
     * The handler runs on the server's dispatcher thread while the test thread reads this list, so
     * a thread-safe list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Saved so that pointing the shared static base URL at this server does not leak into other
     * tests.
     */
    private String oldBaseUrl;

    @Before
    public void startServer() throws Exception {
        Constants.mainContext = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full before the reply so that a POST can echo it. A GET has an
            // empty body, which is why its recorded line ends in a space, e.g. "GET
            // /book/info?bookId=5 ".
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String uri = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + uri + " " + body);
            byte[] answer = ("POST".equals(exchange.getRequestMethod()) ? "posted " + body : "got " + uri)
                    .getBytes(StandardCharsets.UTF_8);
            // The length is known before any bytes are written, so it is sent as a fixed content
            // length.
            exchange.sendResponseHeaders(uri.startsWith("/fail/") ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        oldBaseUrl = HttpUtil.baseUrl;
        HttpUtil.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        HttpUtil.baseUrl = oldBaseUrl;
        server.stop(0);
    }

    @Test
    public void getAnswersThenServesTheSameUrlFromTheCache() throws Exception {
        // The nanoTime value makes the URL unique, so nothing cached under the same URL by another
        // test can answer it.
        String path = "book/info?bookId=" + System.nanoTime();
        List<String> results = new ArrayList<>();
        ApiPath.get(path, results::add);
        waitFor(results, 1);
        assertEquals("got /" + path, results.get(0));
        assertEquals(List.of("GET /" + path + " "), requests);

        // The cached answer comes back at once, with no request.
        ApiPath.get(path, results::add);
        // This is checked right after the call with no waitFor, so the cached answer must be
        // delivered synchronously.
        assertEquals(2, results.size());
        assertEquals("got /" + path, results.get(1));
        // The pause and looper idle give any stray background request time to reach the server and
        // deliver, so the counts below prove that none was made.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests.size());
        assertEquals(2, results.size());
    }

    @Test
    public void failuresGiveEmptyAndAreAskedAgain() throws Exception {
        String path = "fail/x?n=" + System.nanoTime();
        List<String> results = new ArrayList<>();
        ApiPath.get(path, results::add);
        waitFor(results, 1);
        ApiPath.get(path, results::add);
        waitFor(results, 2);
        assertEquals(List.of("", ""), results);
        // Two requests for one URL show that a failed answer is not cached.
        assertEquals(2, requests.size());

        // Nothing listening on the port.
        int port;
        // Binding port 0 and then closing the socket leaves a port that is known and, most likely,
        // has no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpUtil.baseUrl = "http://127.0.0.1:" + port + "/";
        ApiPath.get("book/info?bookId=" + System.nanoTime(), results::add);
        waitFor(results, 3);
        assertEquals("", results.get(2));
    }

    @Test
    public void postSendsItsJsonBodyEachTimeAndEmptiesTheCache() throws Exception {
        String count = "cuigeng/cuigengCount?bookId=" + System.nanoTime();
        String json = "{\"bookId\":\"7\",\"userId\":\"" + System.nanoTime() + "\"}";
        List<String> results = new ArrayList<>();
        ApiPath.get(count, results::add);
        waitFor(results, 1);
        // Each post goes to the cuigeng/addCuigeng path, as the recorded requests below show.
        ApiPath.post(ApiPath.addCuigeng, json, results::add);
        waitFor(results, 2);
        ApiPath.post(ApiPath.addCuigeng, json, results::add);
        waitFor(results, 3);
        assertEquals(List.of("got /" + count, "posted " + json, "posted " + json), results);
        // What was read before the post is asked for again.
        ApiPath.get(count, results::add);
        waitFor(results, 4);
        // The fourth entry is a second GET of the count URL, which was cached before the posts.
        // This shows the post emptied that cached entry.
        assertEquals(List.of("GET /" + count + " ", "POST /cuigeng/addCuigeng " + json,
                "POST /cuigeng/addCuigeng " + json, "GET /" + count + " "), requests);
    }

    /** Idles the main looper until the callbacks arrive: answers come through a main-thread Handler. */
    private static void waitFor(List<String> results, int count) throws InterruptedException {
        // Each wait is capped at 15 seconds so that a callback that never arrives fails the test
        // instead of hanging it.
        long deadline = System.currentTimeMillis() + 15000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // This also fails if more callbacks arrived than expected, because the loop stops as soon
        // as the size reaches count.
        assertEquals(count, results.size());
    }
}
