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

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import service.StandInServer;

public final class AiImageService {
    /** The port of ai_editor_service_url. */
    public static final int PORT = 8093;

    private AiImageService() {
    }

    public static void start() throws IOException {
        StandInServer.start(PORT, "/ai_editor/process", AiImageService::answer);
    }

    /** Each media_data of the request's media_info_list back in the answer's list; a request of another form is refused. */
    private static JsonElement answer(HttpExchange exchange) throws IOException {
        try (Reader request = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonArray media = new JsonArray();
            for (JsonElement sent : JsonParser.parseReader(request).getAsJsonObject().getAsJsonArray("media_info_list")) {
                JsonObject info = new JsonObject();
                info.add("media_data", sent.getAsJsonObject().get("media_data"));
                media.add(info);
            }
            JsonObject answer = new JsonObject();
            answer.add("media_info_list", media);
            return answer;
        }
    }
}
