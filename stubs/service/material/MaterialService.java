/*
 * Stand-in for the maker's material server, a server that cannot be had here: a plain HTTP server on this machine, at
 * the address that the app's setting material_service_host names. A material request (/v1/material, /v1/material_v3)
 * names its kind in its type parameter (sticker_tag, beauty_plus_filter_tag, beautyplus_brush_tag, ...); it
 * is answered in the server's own format ({"code":0,"update":...,"data":[...]}) with the materials of that kind that
 * the app ships in its assets, read where the app reads them; "update" is the shipped data's version (the one it
 * gives, else one made from its content). A kind the app ships none of has an empty list. The host starts it
 * (AppTestRunner, the README's start), once a process.
 */
package service.material;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import service.StandInServer;

public final class MaterialService {
    /** The port of material_service_host. */
    public static final int PORT = 8094;

    /** The app's assets, as it ships them. */
    private static final Path ASSETS = Paths.get("src", "main", "assets");

    /** Each kind of material, as a request names it, and the asset the app reads its built-in ones from. */
    private static final Map<String, String> SHIPPED = new HashMap<>();

    static {
        SHIPPED.put("sticker_tag", "sticker/online.json");
        SHIPPED.put("beauty_plus_filter_tag", "filter_internal/inner_filter.json");
        SHIPPED.put("beautyplus_background_gradient", "background/gradient/inner_gradient.json");
        SHIPPED.put("beautyplus_background_texture", "background/texture/inner_texture.json");
        SHIPPED.put("beautyplus_text_template", "artext/text_template/inner_text_template.json");
        SHIPPED.put("beautyplus_font_tag", "artext/text_font/inner_text_font.json");
        SHIPPED.put("beautyplus_brush_tag", "studio/doodle/inner_doodle_pen.json");
    }

    private MaterialService() {
    }

    public static void start() throws IOException {
        StandInServer.start(PORT, "/v1/", MaterialService::answer);
    }

    private static JsonElement answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/v1/material") && !path.equals("/v1/material_v3")) {
            return null;
        }
        String type = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("type=")) {
                type = URLDecoder.decode(param.substring(5), "UTF-8");
            }
        }
        if (type == null) {
            return null;
        }
        String asset = SHIPPED.get(type);
        JsonElement shipped = asset == null ? new JsonArray()
                : JsonParser.parseString(new String(Files.readAllBytes(ASSETS.resolve(asset)), StandardCharsets.UTF_8));
        JsonObject answer = shipped.isJsonObject() ? shipped.getAsJsonObject() : new JsonObject();
        if (!shipped.isJsonObject()) {
            answer.addProperty("update", Integer.toHexString(shipped.toString().hashCode()));
            answer.add("data", shipped);
        }
        answer.addProperty("code", 0);
        return answer;
    }
}
