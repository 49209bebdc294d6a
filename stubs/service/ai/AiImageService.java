/*
 * Stand-in for the maker's AI image service, a server that cannot be had here: a plain HTTP server on
 * this machine, at the address that the app's setting ai_editor_service_url names. It answers a
 * processing request in the answer's own format (media_info_list, each entry's media_data) with the
 * pictures it was sent, untouched. The host starts it (AppTestRunner, the README's start), once a process.
 * The same server carries the stand-in of the maker's purchase server (service.billing.PurchaseVerificationService),
 * at the address of the setting billing_service_url.
 */
package service.ai;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import service.billing.PurchaseVerificationService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AiImageService {
    /** The port of ai_editor_service_url and billing_service_url. */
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
            return; // another process on this machine serves the address: the same stand-ins (its purchase server asks its own store)
        }
        server.createContext("/ai_editor/process", exchange -> reply(exchange, AiImageService::answer));
        server.createContext(PurchaseVerificationService.PATH, exchange -> reply(exchange, PurchaseVerificationService::answer));
        server.start();
    }

    /** Each media_data of the request's media_info_list back in the answer's list. */
    private static JsonObject answer(String request) {
        JsonArray media = new JsonArray();
        for (JsonElement sent : JsonParser.parseString(request).getAsJsonObject().getAsJsonArray("media_info_list")) {
            JsonObject info = new JsonObject();
            info.add("media_data", sent.getAsJsonObject().get("media_data"));
            media.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.add("media_info_list", media);
        return answer;
    }

    /** What a service makes of a request's body; it throws on a request of another form. */
    private interface Service {
        JsonObject answer(String request) throws Exception;
    }

    /** The service's answer as JSON; a request of another form is refused. */
    private static void reply(HttpExchange exchange, Service service) throws IOException {
        byte[] body;
        int status = 200;
        try (InputStream request = exchange.getRequestBody()) {
            body = service.answer(new String(request.readAllBytes(), StandardCharsets.UTF_8)).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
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
