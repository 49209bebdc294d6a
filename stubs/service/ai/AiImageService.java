/*
 * Stand-in for the maker's AI image service, a server that cannot be had here: a plain HTTP server on
 * this machine, at the address that the app's setting ai_editor_service_url names. It answers a
 * processing request in the answer's own format (media_info_list, each entry's media_data) with the
 * pictures it was sent, untouched. The host starts it (AppTestRunner, the README's start), once a process.
 */
package service.ai;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AiImageService {
    /** The port of ai_editor_service_url. */
    public static final int PORT = 8093;

    private static HttpServer server;

    private AiImageService() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            return; // another process on this machine serves the address: the same stand-in
        }
        server.createContext("/ai_editor/process", AiImageService::answer);
        server.start();
    }

    /** Each media_data of the request's media_info_list back in the answer's list; a request of another form is refused. */
    private static void answer(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try (Reader request = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonArray media = new JsonArray();
            for (JsonElement sent : JsonParser.parseReader(request).getAsJsonObject().getAsJsonArray("media_info_list")) {
                JsonObject info = new JsonObject();
                info.add("media_data", sent.getAsJsonObject().get("media_data"));
                media.add(info);
            }
            JsonObject answer = new JsonObject();
            answer.add("media_info_list", media);
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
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
