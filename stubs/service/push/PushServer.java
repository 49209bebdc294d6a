/*
 * Stand-in for the push server, a server that cannot be had here: a plain HTTP server on this machine
 * (service.StandInServer), at the address of the push kit's setting PUSH_KIT_SERVER_URL (the manifest's meta-data).
 * It answers the kit's strategy request (push/strategy/channel.json) in the strategy's own format: the channels
 * that the request names as the app's own (client_channels), the first of which the kit takes, as a channel of its
 * own, not combined with the app maker's channel. The kit's other requests (token upload, acknowledgements,
 * aliases) are not found. The host starts it (AppTestRunner, the README's start), once a process.
 */
package service.push;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import service.StandInServer;

public final class PushServer {
    /** The port of PUSH_KIT_SERVER_URL. */
    public static final int PORT = 8095;

    private PushServer() {
    }

    public static void start() throws IOException {
        StandInServer.start(PORT, "/", PushServer::answer);
    }

    /** The strategy asked for: applied (code 1), the app's channels, single. */
    private static JsonElement answer(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/push/strategy/channel.json")) {
            return null;
        }
        JsonObject strategy = new JsonObject();
        strategy.addProperty("code", 1);
        strategy.add("channels", JsonParser.parseString(form(exchange).get("client_channels")));
        strategy.addProperty("combine", false);
        return strategy;
    }

    /** The fields of the request's form. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Map<String, String> fields = new HashMap<>();
        for (String field : body.toString("UTF-8").split("&")) {
            String[] nameAndValue = field.split("=", 2);
            fields.put(URLDecoder.decode(nameAndValue[0], "UTF-8"), URLDecoder.decode(nameAndValue.length > 1 ? nameAndValue[1] : "", "UTF-8"));
        }
        return fields;
    }
}
