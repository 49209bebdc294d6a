/*
 * The part the stand-ins of the maker's servers share (stubs/service/ai, stubs/service/material): a plain HTTP server
 * on this machine (its loopback address) at a stand-in's port, once a process, which answers each request with the
 * JSON its stand-in makes of it. A request the stand-in has no answer for is not found (404), one it cannot read is
 * refused (400).
 */
package service;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public final class StandInServer {

    /** A stand-in's answer to a request: its JSON, or null when it has none. */
    public interface Answer {
        JsonElement answer(HttpExchange request) throws IOException;
    }

    private static final Set<Integer> ports = new HashSet<>();

    private StandInServer() {
    }

    /** Serves {@code answer} at the port for the paths under {@code path}. */
    public static synchronized void start(int port, String path, Answer answer) throws IOException {
        if (!ports.add(port)) {
            return;
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            return; // another process on this machine serves the address: the same stand-in
        }
        server.createContext(path, exchange -> reply(exchange, answer));
        server.start();
    }

    private static void reply(HttpExchange exchange, Answer answer) throws IOException {
        byte[] body;
        int status = 200;
        try {
            JsonElement json = answer.answer(exchange);
            status = json == null ? 404 : 200;
            body = String.valueOf(json).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
