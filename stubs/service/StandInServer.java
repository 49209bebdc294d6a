/*
 * The part the stand-ins of the maker's servers share (stubs/service/ai, billing, feedback, material, push): a plain
 * HTTP server on this machine (its loopback address) at a stand-in's port, once a process, which answers each request
 * with the JSON its stand-in makes of it, or with a file its stand-in serves (a download). A request the stand-in has
 * no answer for is not found (404), one it cannot read is refused (400). A test may stop a port's server, as when the
 * service is down. It also makes the stand-ins' placeholder pictures.
 */
package service;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class StandInServer {

    /** A stand-in's answer to a request: its JSON, or null when it has none. */
    public interface Answer {
        JsonElement answer(HttpExchange request) throws IOException;
    }

    /** A stand-in's file for a request: its bytes, or null when it has none. */
    public interface Download {
        byte[] file(HttpExchange request) throws IOException;
    }

    /** Each port's server, null where another process serves the port. */
    private static final Map<Integer, HttpServer> servers = new HashMap<>();
    /** The port and path of each answer served, so that each is served once a process. */
    private static final Set<String> served = new HashSet<>();

    private StandInServer() {
    }

    /** Serves {@code answer} at the port for the paths under {@code path}. */
    public static synchronized void start(int port, String path, Answer answer) throws IOException {
        HttpServer server = server(port, path);
        if (server != null) {
            server.createContext(path, exchange -> reply(exchange, answer));
        }
    }

    /** Serves the files of {@code download} at the port for the paths under {@code path}. */
    public static synchronized void serve(int port, String path, Download download) throws IOException {
        HttpServer server = server(port, path);
        if (server != null) {
            server.createContext(path, exchange -> send(exchange, download));
        }
    }

    /** Serves the files below {@code dir} at the port, each at {@code path} and its own path below dir. */
    public static void serve(int port, String path, Path dir) throws IOException {
        serve(port, path, exchange -> {
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(path.length())).normalize();
            return file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        });
    }

    /** Stops the port's server, as when the service is down; a later start or serve serves its paths again. */
    public static synchronized void stop(int port) {
        HttpServer server = servers.remove(port);
        if (server != null) {
            server.stop(0);
        }
        served.removeIf(entry -> entry.startsWith(port + "/"));
    }

    /** A placeholder picture, for art a stand-in serves: a small grey square (PNG). */
    public static byte[] placeholder() throws IOException {
        BufferedImage square = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16 * 16; i++) {
            square.setRGB(i % 16, i / 16, Color.GRAY.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        return png.toByteArray();
    }

    /** The port's server, for a path it does not serve yet; null when it serves it or another process serves the port. */
    private static HttpServer server(int port, String path) throws IOException {
        if (!served.add(port + path)) {
            return null;
        }
        if (!servers.containsKey(port)) {
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.start();
            } catch (BindException e) {
                server = null; // another process on this machine serves the address: the same stand-in
            }
            servers.put(port, server);
        }
        return servers.get(port);
    }

    private static void send(HttpExchange exchange, Download download) throws IOException {
        byte[] file = download.file(exchange);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file != null) {
                out.write(file);
            }
        }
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
